/*
 * Writes a compound button's checked state into the fragment's view model and then recomputes the
 * tile and size totals; the constructor's `switch` selects which download option the toggle
 * controls.
 */
package unnamed

import android.widget.CompoundButton
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment

class MapDownloadToggleListener(val `this`: MapDownloadOptionsFragment, val `switch`: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Case 0 sets the offline routing data flag; any other value sets the offline terrain
        // tiles flag.
        when (`switch`) {
            0 -> {
                val companion = MapDownloadOptionsFragment.Companion
                this.`this`.viewModel.includeOfflineRoutingData = isChecked
                this.`this`.viewModel.updateTileAndSizeCounts()
            }
            else -> {
                val companion = MapDownloadOptionsFragment.Companion
                this.`this`.viewModel.includeOfflineTerrainTiles = isChecked
                this.`this`.viewModel.updateTileAndSizeCounts()
            }
        }
    }

}
