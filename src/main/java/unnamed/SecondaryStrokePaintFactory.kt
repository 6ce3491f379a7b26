/*
 * Each invoke builds a new anti-aliased stroke Paint, 4 wide with round caps, in the theme's
 * secondary map style color. The shared instance is the factory, not a Paint.
 */
package unnamed

import android.graphics.Paint
import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils

class SecondaryStrokePaintFactory : Function0<Paint> {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = UIUtils.getThemedColor(R.attr.mapStyleColorSecondary)
        isAntiAlias = true
        strokeWidth = 4.0f
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
    }

    companion object {
        val instance = SecondaryStrokePaintFactory()
    }
}
