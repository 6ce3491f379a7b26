package com.dalsatix.settings

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.preference.DialogPreference
import androidx.preference.PreferenceViewHolder
import com.dalsatix.android.gaiagps.pro.R

class HoloColorPickerPreference(context: Context, attributeSet: AttributeSet) : DialogPreference(context, attributeSet) {

    lateinit var colorPreviewImage: ImageView

    /** The picked colour, persisted as an int; the default locator colour until one is stored. */
    var color: Int
        get() = getPersistedInt(ContextCompat.getColor(context, R.color.default_locator_color))
        set(value) {
            persistInt(value)
            // The preview exists only once the row has been bound.
            if (this::colorPreviewImage.isInitialized) {
                updateColorPreview()
            }
        }

    private fun updateColorPreview() {
        // Only a GradientDrawable preview is recoloured. Any other drawable is left as it is.
        val durableDrawable = colorPreviewImage.drawable
        (durableDrawable as? GradientDrawable)?.let {
            // persisted color, falling back to the default locator color
            val drawColor = getPersistedInt(ContextCompat.getColor(context, R.color.default_locator_color))
            it.setColor(drawColor)
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Assigned on every bind. Calling updateColorPreview before the first bind would throw,
        // because the field is lateinit.
        colorPreviewImage = holder.findViewById(R.id.colorPreviewImage) as ImageView
        updateColorPreview()
    }
}
