package unnamed

import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a map download from the save screen: the downloads go into the folder chosen there
 * (none when the choice is -1 or no longer resolves), with no track (SaveTrackCoroutine is the
 * track counterpart).
 */
class SaveAreaCoroutine(
    private val viewModel: SaveAndDownloadViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val folderId = viewModel.parentFolderId.value ?: -1L
        val folder = if (folderId != -1L) viewModel.locationsProviderUtils.getFolder(folderId) else null
        viewModel.saveMapDownloads(null, folder)
    }
}
