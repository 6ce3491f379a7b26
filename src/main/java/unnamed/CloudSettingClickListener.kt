/*
 * Click handler that turns on one cloud setting of a saved list, chosen by action, and then asks
 * the list to check syncing.
 */
package unnamed

import android.view.View

import com.dalsatix.activities.savedLists.AbstractBaseSavedList

internal class CloudSettingClickListener(
    private val list: AbstractBaseSavedList<*>,
    private val action: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (action) {
      // Action 0 sets the cellular key to true; any other action value sets the enabled key.
      0 -> {
        list.settingsController.putBoolean(list.settingsKeys.KEY_CLOUD_CELLULAR, true)
        list.checkSyncOnRefresh()
      }
      else -> {
        list.settingsController.putBoolean(list.settingsKeys.KEY_CLOUD_ENABLED, true)
        list.checkSyncOnRefresh()
      }
    }
  }
}
