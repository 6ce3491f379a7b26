/*
 * A dialog for editing a HoloColorPickerPreference with a colour wheel and an opacity bar. When
 * the view is bound, the wheel shows the preference's stored colour as both its current and its
 * old centre colour. Each change on the wheel is recorded in selectedColor. On a positive close,
 * that colour goes to the change listener and is saved only if the listener accepts it. Create
 * instances through newInstance, so the base dialog can find its preference by key.
 */
package com.dalsatix.settings

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceDialogFragmentCompat
import com.larswerkman.holocolorpicker.ColorPicker
import com.larswerkman.holocolorpicker.OpacityBar
import com.dalsatix.R

class HoloColorPickerPreferenceDialog : PreferenceDialogFragmentCompat(), ColorPicker.OnColorChangedListener {

    private var selectedColor = 0
    private var originalColor = 0

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        // Safe casts mean a layout without these views does not crash, and the null-safe calls
        // below then skip the wheel setup.
        val colorPicker = view.findViewById<View>(R.id.colorPicker) as? ColorPicker
        val opacityBar = view.findViewById<View>(R.id.colorPickerOpacityBar) as? OpacityBar
        colorPicker?.setOnColorChangedListener(this)
        colorPicker?.addOpacityBar(opacityBar)
        val preference = preference
        if (preference is HoloColorPickerPreference) {
            originalColor = preference.color
            colorPicker?.color = originalColor
            colorPicker?.setOldCenterColor(originalColor)
        }
    }

    override fun onColorChanged(color: Int) {
        selectedColor = color
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            val preference = preference
            // If callChangeListener returns false, the new colour is rejected and the preference
            // keeps its stored colour.
            if (preference.callChangeListener(selectedColor)) {
                if (preference is HoloColorPickerPreference) {
                    preference.color = selectedColor
                    originalColor = selectedColor
                }
            }
        }
    }

    companion object {
        fun newInstance(prefKey: String): HoloColorPickerPreferenceDialog {
            val holoColorPickerPreferenceDialog = HoloColorPickerPreferenceDialog()
            val b = Bundle()
            b.putString("key", prefKey)
            holoColorPickerPreferenceDialog.arguments = b
            return holoColorPickerPreferenceDialog
        }
    }
}
