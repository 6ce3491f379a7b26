/*
 * Handles a long press on a saved-list row by starting selection mode if needed and toggling the
 * pressed item's checked state.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.savedLists.AbstractBaseSavedList
import com.dalsatix.locations.MapItem

class FragmentLongClickListener(val fragment: Fragment, val kind: Int) : AdapterView.OnItemLongClickListener {
    override fun onItemLongClick(view: AdapterView<*>?, view1: View?, i: Int, l: Long): Boolean {
        // Any fragment that is not an AbstractBaseSavedList makes this cast throw
        // ClassCastException.
        val savedList = fragment as AbstractBaseSavedList<*>
        // An action mode that is already shown is reused, so repeated long presses don't start a
        // second one.
        if (savedList.actionMode == null) {
            savedList.actionMode = (savedList.activity as MainActivity).startSupportActionMode(
                SavedListActionModeCallback(savedList)
            )
        }
        val `object`: MapItem? = savedList.itemAtPosition(i)
        // A missing item is logged and the method returns false, leaving the press unconsumed; a
        // found item is toggled, the list redrawn and true returned.
        if (`object` == null) {
            AbstractBaseSavedList.logger.error("Unable to find item at position $i")
        } else {
            savedList.savedListAdapter.toggleItemChecked(`object`.id.toLong(), `object`.objectType)
            savedList.refreshList()
            return true
        }
        return false
    }
}
