package unnamed

import com.dalsatix.activities.MainActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Fetches the notifications of every provider of [activity]. Once all of them have answered, the
 * loading flag is cleared, the saved-tab badge is updated and the activity's fetched-listeners are
 * told, on the UI thread. The kind tells apart which caller started the load.
 */
class NotificationsLoader(private val kind: Int, private val activity: MainActivity) : Runnable {
    override fun run() {
        val providers = activity.getNotificationProviders()
        val remaining = AtomicInteger(providers.size)
        for (provider in providers) {
            provider.fetchNotifications {
                if (remaining.decrementAndGet() == 0) {
                    activity.runOnUiThread {
                        activity.notificationsLoading = false
                        activity.updateSavedBadge()
                        for (listener in activity.onNotificationsFetchedListeners) {
                            listener.onNotificationsFetched()
                        }
                    }
                }
            }
        }
    }
}
