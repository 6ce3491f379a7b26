package unnamed

import com.dalsatix.locations.Waypoint
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the stored waypoint for [itemId] (falling back to [waypoint]) and applies it to the save
 * form on the main thread.
 */
class LaunchWaypointDownloadLambda(
    private val itemId: Long?,
    private val waypoint: Waypoint?,
    private val viewModel: SaveAndDownloadViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loaded = itemId?.let { viewModel.locationsProviderUtils.getWaypoint(it) }
        val source = loaded ?: waypoint ?: return
        withContext(Dispatchers.Main, ApplyWaypointToViewModel(loaded, viewModel, source))
    }
}
