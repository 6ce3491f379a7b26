/*
 * Creates a new anti-aliased fill Paint on each call, coloured with the theme's primary map-style
 * text colour, using a 2-pixel round-capped stroke.
 */
package unnamed

import android.graphics.Paint

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils

object ThemedPaintFactory : () -> Paint {
    override fun invoke(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = UIUtils.getThemedColor(R.attr.mapStyleTextColorPrimary)
            isAntiAlias = true
            strokeWidth = 2f
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }
    }
}
