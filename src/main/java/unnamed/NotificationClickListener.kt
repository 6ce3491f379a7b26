package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import com.dalsatix.activities.savedLists.AbstractBaseSavedList
import com.dalsatix.notifications.Notification

/**
 * Accept (kind 0) or reject (any other kind) button of a notification row in a saved list: the
 * buttons give way to the progress bar until the notification reports back.
 */
class NotificationClickListener(
    private val kind: Int,
    private val itemView: View,
    private val acceptButton: ImageButton,
    private val rejectButton: ImageButton,
    private val progressBar: ProgressBar,
    private val itemHandler: SavedListItemHandler,
    private val savedList: AbstractBaseSavedList<*>,
    private val notification: Notification,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        acceptButton.visibility = View.GONE
        rejectButton.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        val callback = SavedListNotificationCallback(
            kind, itemView, acceptButton, rejectButton, progressBar, itemHandler, savedList, notification,
        )
        if (kind == 0) {
            notification.accept(callback)
        } else {
            notification.reject(callback)
        }
    }
}
