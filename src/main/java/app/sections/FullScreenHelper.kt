/*
 * Hides or shows the activity's system bars and the bottom navigation, and remembers which mode is
 * active. The constructor restores the flag from saved state and registers as a lifecycle
 * observer, so onResume reapplies the remembered mode each time the activity resumes. Both enter
 * and exit build an insets controller suited to the API level before toggling the bars.
 */
package app.sections

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.insets.DecorViewWrapper
import app.support2.InsetsControllerImpl
import com.dalsatix.activities.MainActivity
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import z0.p1_2

class FullScreenHelper(private val activity: MainActivity, savedInstanceState: Bundle?) : DefaultLifecycleObserver {
    private val LOG: Logger by lazy { LoggerFactory.getLogger(FullScreenHelper::class.java) }

    private var fullscreen = false

    init {
        if (savedInstanceState != null) {
            // Missing key defaults to windowed mode.
            fullscreen = savedInstanceState.getBoolean("FullScreenHelper.fullscreen", false)
        }
        activity.getLifecycle()?.addObserver(this)
    }

    fun enterFullScreen() {
        LOG.debug("enter full screen")
        // Set first so a later onResume repeats this mode.
        fullscreen = true
        val window = activity.getWindow()
        val decorViewWrapper = DecorViewWrapper(window.getDecorView())
        // Controller type depends on the API level; both wrap the same window and decor view.
        val controller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            p1_2(window, decorViewWrapper)
        } else {
            InsetsControllerImpl(window, decorViewWrapper)
        }
        // 519: status, navigation and caption bars plus system overlays
        (controller.b as WindowInsetsController).hide(519)
        // Tablet layouts keep the navigation visible in full screen; on phones GONE also frees its
        // layout space.
        if(activity.isTabletLayout()) {
            activity.bottomNavigationView.visibility = View.VISIBLE
        } else {
            activity.bottomNavigationView.visibility = View.GONE
        }
    }

    fun exitFullScreen() {
        fullscreen = false
        val window = activity.getWindow()
        val decorViewWrapper = DecorViewWrapper(window.getDecorView())
        val controller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            p1_2(window, decorViewWrapper)
        } else {
            InsetsControllerImpl(window, decorViewWrapper)
        }
        // 519: status, navigation and caption bars plus system overlays
        (controller.b as WindowInsetsController).show(519)
        // Leaving full screen always shows the navigation, whatever the layout.
        activity.bottomNavigationView.visibility = View.VISIBLE
    }

    override fun onResume(owner: LifecycleOwner) {
        // With no saved state the flag is false, so the first resume shows the bars.
        if (fullscreen) {
            enterFullScreen()
        } else {
            exitFullScreen()
        }
    }
}
