package app.sync3

import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.gaiaCloud.GaiaCloudSyncOperation
import com.dalsatix.locations.Track
import app.download2.SaveObjectViewModel

/**
 * Index 0 expects a GaiaCloudSyncOperation owner; any other index expects a SaveObjectViewModel. A
 * mismatched owner throws ClassCastException.
 */
class TrackDirectionCallback(private val owner: Any, private val next: Track, private val index: Int = 1) :
    (TrackDirectionDownloadResult) -> Unit {
    override fun invoke(o: TrackDirectionDownloadResult): Unit = when (index) {
        0 -> {
            val q = (owner as GaiaCloudSyncOperation)
            // Only Success results are stored. Every other result is ignored, and Unit is returned
            // either way.
            val result = o as TrackDirectionDownloadResult
            if (result is TrackDirectionDownloadResult.Success) {
                val trackDirectionData = result.trackDirectionData
                q.locationsProviderUtils.insertDirections(
                    trackDirectionData,
                    next
                )
            }
            Unit
        }
        else -> {
            val b = owner as SaveObjectViewModel
            val result = o as TrackDirectionDownloadResult
            if (result is TrackDirectionDownloadResult.Success) {
                b.locationsProviderUtils.insertDirections(
                    result.trackDirectionData,
                    next
                )
            }
            Unit
        }
    }
}
