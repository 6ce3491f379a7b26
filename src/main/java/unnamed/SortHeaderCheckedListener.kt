/*
 * When a sort button is checked, applies the sort order at that button's index, restarts loader 0
 * so the list reloads, and saves the index if the list has a preference key.
 */
package unnamed

import androidx.loader.app.LoaderManager
import com.google.android.material.button.MaterialButtonToggleGroup
import com.dalsatix.activities.savedLists.AbstractBaseSavedList

class SortHeaderCheckedListener(
  val list: AbstractBaseSavedList<*>,
  val header: AbstractBaseSavedList<*>.SortHeader
) : MaterialButtonToggleGroup.OnButtonCheckedListener {
  override fun onButtonChecked(group: MaterialButtonToggleGroup?, index: Int, isChecked: Boolean) {
    // Unchecking also fires this callback and is ignored.
    if (isChecked) {
      list.sortOrder = header.sortFields[index]
      LoaderManager.getInstance(list).restartLoader(0, null, list)
      list.sortPreferenceKey?.let { it -> list.settingsController.putInt(it, index) }
    }
  }
}
