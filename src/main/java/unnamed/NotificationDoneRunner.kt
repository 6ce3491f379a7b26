/*
 * Suspend function value that reports the named layer's notification as done with false, ignoring
 * the scope.
 */
package unnamed

import com.dalsatix.notifications.NotificationCallback
import kotlinx.coroutines.CoroutineScope

class DownloadSourceUpdateHelper(val notifCallback: NotificationCallback, val layerName: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        notifCallback.done(false, layerName)
    }

}
