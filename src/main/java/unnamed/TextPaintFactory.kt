/*
 * Builds a new Paint on every call: bold sans-serif, right-aligned and filled, with the theme's
 * primary map text color.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Typeface

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils

object TextPaintFactory: () -> Paint {

    override fun invoke(): Paint {
        // The 12 sp text size is converted to pixels for the current display.
        val pixels = UIUtils.getPixelValueFromSp(12f)
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = android.graphics.Paint.Style.FILL
            isAntiAlias = true
            textAlign = Paint.Align.RIGHT
            strokeCap = Paint.Cap.ROUND
            textSize = pixels
            strokeWidth = 2.0f
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            color = UIUtils.getThemedColor(R.attr.mapStyleTextColorPrimary)
        }
    }
}
