/*
 * Suspend block that logs and then hides the splash layout, but only when the activity is not
 * finishing and the layout is still visible.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.dalsatix.activities.MainActivity
import com.dalsatix.mapviews.MapFragmentHolder
import kotlinx.coroutines.CoroutineScope

class SplashScreenHider(
    val mapFragmentHolder: MapFragmentHolder,
    val mainActivity: FragmentActivity,
    val splashLayout: FrameLayout
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mapFragmentHolder.log.info("10s clearing splash screen")
        // The activity is cast to MainActivity, so any other FragmentActivity throws
        // ClassCastException; a finishing activity or an already hidden layout leaves everything
        // unchanged.
        if (!(mainActivity as MainActivity).isFinishing
            && splashLayout.visibility == View.VISIBLE
        ) {
            splashLayout.visibility = View.GONE
        }
    }
}
