package unnamed

import android.view.View
import android.widget.LinearLayout
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.savedLists.AbstractBaseSavedList
import com.dalsatix.notifications.Notification

/**
 * Holds the notification rows shown at the top of a saved list; [view] is the list row itself.
 */
class SavedListItemHandler(val fragment: AbstractBaseSavedList<*>) {
    val container = LinearLayout(fragment.app.themedContext).apply { orientation = LinearLayout.VERTICAL }

    val view: View
        get() = container

    /**
     * The row goes first; then, while the activity is there, the notification leaves every
     * provider's list and the Saved tab's badge is counted again.
     */
    fun removeNotification(notification: Notification, itemView: View) {
        container.removeView(itemView)
        val mainActivity = fragment.activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.removeNotification(notification)
            mainActivity.updateSavedBadge()
        }
    }
}
