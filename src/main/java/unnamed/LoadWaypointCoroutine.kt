package unnamed

import com.dalsatix.locations.Waypoint
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the folder of the waypoint being edited off the main thread and posts it to the form.
 * A waypoint without a folder keeps the form's choose-folder default.
 */
class LoadWaypointCoroutine(
    private val waypoint: Waypoint,
    private val viewModel: EditWaypointViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        waypoint.getParentFolder()?.let { folder ->
            viewModel.parentFolderId.postValue(folder.id)
            viewModel.parentFolderTitle.postValue(folder.name)
        }
    }
}
