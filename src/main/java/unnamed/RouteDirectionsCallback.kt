package unnamed

import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.locations.Track
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel

/**
 * Stores the directions downloaded for a saved route; a failed download stores nothing.
 */
class RouteDirectionsCallback(
    private val viewModel: SaveAndDownloadViewModel,
    private val track: Track
) : (TrackDirectionDownloadResult) -> Unit {

    override fun invoke(result: TrackDirectionDownloadResult) {
        if (result is TrackDirectionDownloadResult.Success) {
            viewModel.locationsProviderUtils.insertDirections(result.trackDirectionData, track)
        }
    }
}
