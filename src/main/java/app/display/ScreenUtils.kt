package app.display

import android.content.Context
import android.content.res.Configuration
import com.dalsatix.util.isTablet

/**
 * Screen form factor checks used to lay out the bottom sheet drawer.
 */
object ScreenUtils {
    /** True on tablet layouts: the app's own Context.isTablet, which reads the is_tablet resource. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.isTablet

    /** True while the screen is in landscape orientation. */
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
