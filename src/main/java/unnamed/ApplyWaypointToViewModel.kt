/*
 * Runs as a suspend block that loads waypoints into the save-and-download view model: the item to
 * save comes from one waypoint, and the name and notes come from another.
 */
package unnamed

import com.dalsatix.locations.Waypoint
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import kotlinx.coroutines.CoroutineScope

class ApplyWaypointToViewModel(
    val waypoint: Waypoint?,
    val viewModel: SaveAndDownloadViewModel,
    val sourceWaypoint: Waypoint
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When waypoint is null, the item keeps its previous value, but the name and notes are
        // still overwritten.
        waypoint?.let {
            viewModel.itemToSave.value = it
        }
        viewModel.givenName.value = sourceWaypoint.name
        viewModel.givenNotes.value = sourceWaypoint.notes
    }
}
