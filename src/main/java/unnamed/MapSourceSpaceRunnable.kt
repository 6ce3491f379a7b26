/*
 * Builds and shows a dialog on the main activity whose message contains the free space and the
 * total size, both formatted as byte sizes. The dialog offers only a neutral cancel button.
 * However it is dismissed, the callback is reached through a NotificationDismissListener. Because
 * it shows a dialog, run it on the main thread.
 */
package unnamed

import android.app.AlertDialog
import com.dalsatix.R
import com.dalsatix.notifications.MapSourceUpdateNotification
import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.util.StringUtils

class MapSourceSpaceRunnable(
    private val notification: MapSourceUpdateNotification,
    private val totalSize: Int,
    private val freeSpace: Int,
    private val callback: NotificationCallback
) : Runnable {

    override fun run() {
        AlertDialog.Builder(notification.app.mainActivity)
            .setMessage(
                notification.app.getString(
                    R.string.mapsource_update_accept_no_free_space,
                    StringUtils.formatByteSize(freeSpace),
                    StringUtils.formatByteSize(totalSize)
                )
            )
            .setNeutralButton(R.string.cancel, null)
            .setOnDismissListener(NotificationDismissListener(callback, 3))
            .show()
    }
}
