/*
 * Copies the entered name and notes into the waypoint and updates the view model's parent folder.
 * It then either hands the waypoint to elevation lookup or saves it directly.
 * SaveWaypointCoroutine wraps this as a suspending lambda whose CoroutineScope argument is not
 * used.
 */
package unnamed

import com.dalsatix.locations.Waypoint
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import kotlinx.coroutines.CoroutineScope

private fun saveWaypointCoroutine(waypoint: Waypoint, viewModel: SaveAndDownloadViewModel) {
        waypoint.name = viewModel.givenName.value
        waypoint.notes = viewModel.givenNotes.value
        
        viewModel.updateParentFolder()
        
        if (viewModel.elevationLookup.isAvailable()) {
            viewModel.elevationLookup.forWaypoint(waypoint)
        } else {
            waypoint.save(true, true)
        }}

class SaveWaypointCoroutine(
    private val waypoint: Waypoint,
    private val viewModel: SaveAndDownloadViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        saveWaypointCoroutine(waypoint, viewModel)
    }
}
