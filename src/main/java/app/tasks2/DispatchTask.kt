package app.tasks2


import android.net.Network
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView



import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment



import java.util.concurrent.CountDownLatch








import app.util3.NetworkMonitor
import app.util3.NetworkType





/**
 * Runnable that runs one of several small tasks on [target], chosen by [kind].
 */
class DispatchTask(
    val target: Any,
    val kind: Int
) : Runnable {

    /**
     * kind picks the branch, and an unlisted value does nothing. A target of the wrong type
     * throws ClassCastException at its cast.
     */
    override fun run() {
        when(kind) {

          7 -> {
            val binding = (target as MapPresetSearchResultsFragment).binding
            binding.mapPresetsList.scrollToPosition(0)
          }
          9 -> {
              val headerIcon = target as ImageView
            headerIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)

          }
          14 -> {

            (target as CountDownLatch).countDown()

          }
          15 -> {

            val monitor = target as NetworkMonitor
            val connectivityManager  = monitor.connectivityManager
            val activeNetwork: Network? = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                // getNetworkCapabilities may return null if the network has gone, and that null is
                // passed on unchanged.
                monitor.onCapabilitiesChanged(connectivityManager.getNetworkCapabilities(activeNetwork))
            } else {
                monitor.setConnectionType(NetworkType.NOT_CONNECTED)
            }

          }
        }
    }
}
