package unnamed

import com.dalsatix.locations.Track
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the map downloads for the enabled sources inside the download box; SaveDownloadsLambda
 * saves them later. Nothing is built while the box has no points. A track's downloads name the
 * track (its id and type), as createAndSaveDownloadsFromElementModel names its saved item, so that
 * saveDownloads lists the tiles along the track.
 */
class CreateMapDownloadsCoroutine(
    private val viewModel: SaveAndDownloadViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val points = viewModel.downloadBoxPoints.value ?: return
        val track = viewModel.itemToSave.value as? Track
        viewModel.downloads = viewModel.mapDownloadCreationUtils.createDownloadsFromBounds(
            viewModel.sourceRowInfo.filter { it.enabled },
            viewModel.resolution,
            points[3],
            points[1],
            viewModel.includeOfflineRoutingData,
            viewModel.includeOfflineTerrainTiles,
            track?.getGuid(),
            track?.getObjectType()
        )
    }
}
