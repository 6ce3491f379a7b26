/*
 * Handles the completion of a notification action on a saved-list item. Any error message is shown
 * as a toast first. The item then either drops the notification from its view or gets its controls
 * back.
 */
package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar

import com.dalsatix.activities.savedLists.AbstractBaseSavedList
import com.dalsatix.notifications.Notification
import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.util.showDefaultToast

class SavedListNotificationCallback(
    @JvmField val mode: Int,
    @JvmField val itemView: View,
    @JvmField val primaryButton: ImageButton,
    @JvmField val secondaryButton: ImageButton,
    @JvmField val progressBar: ProgressBar,
    @JvmField val itemHandler: SavedListItemHandler,
    @JvmField val savedList: AbstractBaseSavedList<*>,
    @JvmField val notification: Notification
) : NotificationCallback {


    override fun done(canDismiss: Boolean, errorMessage: String?) {
        // A null or empty message shows no toast, and a null activity also skips it.
        if (!errorMessage.isNullOrEmpty()) {
            savedList.activity?.showDefaultToast(errorMessage)
        }
        // If the notification can be dismissed, the handler removes it from this item's view.
        if (canDismiss) {
            itemHandler.removeNotification(notification, itemView)
        } else {
            // If it can't be dismissed, both buttons are shown again and the progress bar is set
            // to GONE, so it takes no layout space.
            primaryButton.visibility = View.VISIBLE
            secondaryButton.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }
}
