package app.display

import android.content.Context
import android.content.res.Configuration
import com.dalsatix.android.gaiagps.pro.R

/**
 * Screen form factor checks used to lay out the bottom sheet drawer.
 */
object ScreenUtils {
    /** True on tablet layouts, as set by the is_tablet resource of the current configuration. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.is_tablet)

    /** True while the screen is in landscape orientation. */
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
