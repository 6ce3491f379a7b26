/*
 * Waits ten seconds, then runs a SplashScreenHider block for this holder, activity and root layout
 * in the mainDispatcher context.
 */
package unnamed

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.dalsatix.mapviews.MapFragmentHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MapFragmentHolder.delayedMapAttach(
        activity: FragmentActivity, activityView: FrameLayout) {
    delay(10000)
    withContext(mainDispatcher, SplashScreenHider(this, activity, activityView))
}
