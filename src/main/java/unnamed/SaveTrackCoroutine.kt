/*
 * Suspending block that calls the view model's saveTrack with the track it was built with.
 */
package unnamed

import com.dalsatix.locations.Track
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import kotlinx.coroutines.CoroutineScope

class SaveTrackCoroutine(
    private val viewModel: SaveAndDownloadViewModel,
    private val track: Track
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveTrack(track)
    }
}
