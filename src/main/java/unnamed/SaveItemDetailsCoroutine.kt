package unnamed

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.locations.Track
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the stored track for [itemId] (falling back to [track]), fills the save form from it on
 * the main thread, sets the download box to its bounds and starts the tile estimate along it.
 */
class SaveItemDetailsCoroutine(
    private val itemId: Long?,
    private val track: Track?,
    private val viewModel: SaveAndDownloadViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loaded = itemId?.let { viewModel.locationsProviderUtils.getTrack(it) } ?: track ?: return
        // Tile counts along the track are worked out here, off the main thread.
        val tileCounts = viewModel.mapDownloadCreationUtils.calculateDownloadTileCountsFromTrack(
            loaded,
            viewModel.resolution,
            viewModel.highestMaxZoom,
        )
        withContext(Dispatchers.Main) {
            viewModel.itemToSave.value = loaded
            viewModel.givenName.value = loaded.getName()
            loaded.getParentFolder()?.let { folder ->
                viewModel.parentFolderId.value = folder.id
                viewModel.parentFolderTitle.value = folder.name
            }
            viewModel.givenColor.value = loaded.getColor()
            viewModel.givenNotes.value = loaded.getNotes()
            // Tracks saved before privacy levels existed only carry the public flag.
            viewModel.givenPrivacyAccessLevel.value = loaded.getPrivacyAccessLevel()
                ?: if (loaded.isPublic()) PrivacyAccessLevel.PUBLIC else PrivacyAccessLevel.PRIVATE
            if (viewModel.itemType.canHaveActivity) {
                // Only the first activity id is used; none, or an unknown one, leaves the prompt.
                val activityType = loaded.activity.firstOrNull()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { viewModel.activitiesController.findActivityById(it) }
                viewModel.givenActivityType.value = activityType
                viewModel.chosenEndeavorTitle.value = MapApplication.getInstance().getString(
                    activityType?.displayNameResId ?: R.string.name_and_save_dialog_choose_activity,
                )
            }
            viewModel.tileCountsPerZoom = tileCounts
            // The download box is the track's bounds; the downloads are made from it.
            viewModel.updateDownloadBox(loaded.getTrackBounds())(this)
        }
    }
}
