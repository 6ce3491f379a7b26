/*
 * Switches one setting on and then starts a pull-to-refresh sync with a MultiCallback bound to the
 * fragment; kind 0 enables offline map downloads, and any other kind enables background location.
 */
package app.hilt.fragment

import android.view.View
import app.callbacks2.MultiCallback
import app.sync3.SyncTrigger

/**
 * @param kind selects which settings key is switched on before syncing
 */
class SettingsToggleClickListener(
    val fragment: SavedListFragment,
    val kind: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 0) {
            // The flag is stored before the sync starts; both branches sync the same way.
            fragment.settingsController.putBoolean(fragment.settingsKeys.enableDownloadOfflineMaps, true)
            fragment.gaiaCloudController.sync(SyncTrigger.PULL_TO_REFRESH, MultiCallback(fragment, 20))
        } else {
            fragment.settingsController.putBoolean(fragment.settingsKeys.enableBackgroundLocation, true)
            fragment.gaiaCloudController.sync(SyncTrigger.PULL_TO_REFRESH, MultiCallback(fragment, 20))
        }
    }
}
