/*
 * Adapter with exactly one row, the saved list's notification view. getView ignores the position
 * and any recycled view and always returns that same view; the item is null with id 0.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.dalsatix.activities.savedLists.AbstractBaseSavedList
import com.dalsatix.uiUtil.NonCrashingBaseAdapter

class SavedListNotificationAdapter(private val list: AbstractBaseSavedList<*>) : NonCrashingBaseAdapter() {
    override fun getCount(): Int = 1
    override fun getItem(position: Int): Any? = null
    override fun getItemId(position: Int): Long = 0
    override fun getView(position: Int, view: View?, parent: ViewGroup): View = list.notificationList.view
}
