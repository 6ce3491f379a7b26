package unnamed

import com.dalsatix.locations.Waypoint
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel

/**
 * Only one save path runs: with elevation lookup available, save(true, true) is never called here.
 */
private fun saveWaypointCoroutine(waypoint: Waypoint, viewModel: SaveAndDownloadViewModel) {
        waypoint.name = viewModel.givenName.value
        waypoint.notes = viewModel.givenNotes.value
        
        viewModel.updateParentFolder()
        
        if (viewModel.elevationLookup.isAvailable()) {
            viewModel.elevationLookup.forWaypoint(waypoint)
        } else {
            waypoint.save(true, true)
        }}
