/*
 * Waits for any active map download job, then passes downloads, settings, box points, folder,
 * track, name and notes to saveDownloads.
 */
package unnamed

import com.dalsatix.locations.Folder
import com.dalsatix.locations.Track
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel

/**
 * Waits for the map download job to finish, then saves the downloads.
 */
class SaveDownloadsLambda(
    private val viewModel: SaveAndDownloadViewModel,
    private val folder: Folder?,
    private val track: Track?
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (viewModel.mapDownloadJob != null) {
            // join suspends until the job ends; a finished job is not waited on.
            if (viewModel.mapDownloadJob?.isActive == true) {
                viewModel.mapDownloadJob?.join()
            }
        }

        // Nothing is saved if downloads or box points are null; points[3] and points[1] need four
        // entries, and downloads[0] needs one.
        viewModel.downloads?.let { downloads ->
            viewModel.downloadBoxPoints.value?.let { points ->
                viewModel.mapDownloadCreationUtils.saveDownloads(
                    downloads,
                    viewModel.includeOfflineRoutingData,
                    viewModel.includeOfflineTerrainTiles,
                    points[3],
                    points[1],
                    viewModel.overrideMeteredDownloadRestriction,
                    folder,
                    track,
                    if (downloads[0].name != viewModel.givenName.value) {
                        // The given name is passed only when it differs from the first download's
                        // name; for example, "Alps" against a download named "Alps" gives null.
                        viewModel.givenName.value
                    } else {
                        null
                    },
                    viewModel.givenNotes.value
                )
            }
        }
    }
}
