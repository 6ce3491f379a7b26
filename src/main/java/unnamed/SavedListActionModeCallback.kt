/*
 * Drives the contextual action bar of an AbstractBaseSavedList. It inflates the contextual menu
 * and deletes the checked items when the delete action is chosen. When an action is clicked or the
 * mode is destroyed, it clears the adapter's checks and refreshes the list; a click always clears
 * actionMode, while destroy only clears it when it still holds that mode.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.savedLists.AbstractBaseSavedList

class SavedListActionModeCallback: ActionMode.Callback {
  override fun onActionItemClicked(
    mode: ActionMode,
    item: MenuItem
  ): Boolean {
    // Any item other than delete just closes the mode without changes.
    if (item.itemId == R.id.cab_action_delete) {
      this.savedList.removeSelectedItemIds(
        this.savedList.savedListAdapter.getCheckedItemIdsAndTypes()
      )
    }
    mode.finish()
    this.savedList.actionMode = null
    this.savedList.savedListAdapter.clearCheckedItems()
    this.savedList.refreshList()
    return true
  }
  override fun onCreateActionMode(
    mode: ActionMode,
    menu: Menu
  ): Boolean {
    (this.savedList.requireActivity() as MainActivity)
      .menuInflater
      .inflate(R.menu.saved_list_contextual_actions, menu)
    return true
  }
  override fun onDestroyActionMode(mode: ActionMode) {
    try {
      this.savedList.savedListAdapter.clearCheckedItems()
      // actionMode is only cleared if it still holds this mode, so a newer mode already set on the
      // list is kept.
      if (mode === this.savedList.actionMode) {
        this.savedList.actionMode = null
      }
      this.savedList.refreshList()
    } catch (e: Exception) {
      AbstractBaseSavedList.logger.error("", e)
    }
  }
  override fun onPrepareActionMode(
    mode: ActionMode,
    menu: Menu
  ): Boolean {
    return false
  }
  constructor(
    savedList: AbstractBaseSavedList<*>
  ) : super() {
    this.savedList = savedList
  }
  private val savedList: AbstractBaseSavedList<*>
}
