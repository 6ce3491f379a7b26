package app.support2

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.l_2
import androidx.preference.r_2
import app.sections.ViewUtils
import attrs.a_2
import com.larswerkman.holocolorpicker.ColorPicker
import com.larswerkman.holocolorpicker.OpacityBar
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.settings.HoloColorPickerPreference

class ColorPickerPreferenceDialog : r_2(),
    a_2 {

    /**
     * Color last loaded from or written to the preference.
     */
    private var selectedColor = 0
    private var pendingColor =0

    override fun H(view: View) {
        super.H(view)
        val colorPicker = view.findViewById<View>(R.id.colorPicker) as? ColorPicker
        val opacityBar = view.findViewById<View>(R.id.colorPickerOpacityBar) as? OpacityBar
        colorPicker?.setOnColorChangedListener(this)
        if (colorPicker != null) {
            // A layout that contains R.id.colorPicker must also contain
            // R.id.colorPickerOpacityBar, or the !! below throws.
            colorPicker.I = opacityBar
            opacityBar!!.setColorPicker(colorPicker)
            // Sets the linked bar's color from the picker's v.
            colorPicker.I.setColor(colorPicker.v)
        }
        val preference = G() as? HoloColorPickerPreference
        if (preference != null) {
            // default_locator_color is passed to preference.e, and the result becomes both the new
            // and old center color.
            selectedColor = preference.e(preference.a.getColor(R.color.default_locator_color))
            colorPicker?.setColor(selectedColor)
            colorPicker?.setOldCenterColor(selectedColor)
        }
    }

    override fun I(z: Boolean) {
        // Both conditions must hold; only then are v and D called and selectedColor updated.
        if (z && G().a(pendingColor)) {
            val preference = G() as? HoloColorPickerPreference
            if (preference != null) {
                preference.v(pendingColor)
                preference.D()
                selectedColor = pendingColor
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = q as? l_2
        if (dialog != null) {
            // Resolved against the dialog's own context, so the dialog's theme decides the color.
            val textColor = ViewUtils.resolveThemeColor(
                    dialog.getContext(),
                R.attr.colorOnBackground
            )
            val positiveButton = dialog.b(DialogInterface.BUTTON_POSITIVE)
            positiveButton?.setTextColor(textColor)
            val negativeButton = dialog.b(DialogInterface.BUTTON_NEGATIVE)
            negativeButton?.setTextColor(textColor)
        }
    }
}
