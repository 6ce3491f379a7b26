/*
 * Receives a direction download result and, only on success, inserts the downloaded direction data
 * into the given track through the sync operation's location utilities. Every other result is
 * ignored.
 */
package unnamed

import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.gaiaCloud.GaiaCloudSyncOperation
import com.dalsatix.locations.Track

/**
 * Inserts successfully downloaded directions into an existing track object.
 */
class TrackDirectionsInserter(
  private val operation: GaiaCloudSyncOperation,
  private val track: Track,
) : Function1<TrackDirectionDownloadResult, Unit> {

  override fun invoke(it: TrackDirectionDownloadResult) {
    when (it) {
      is TrackDirectionDownloadResult.Success -> {
        val trackDirectionData = it.trackDirectionData
        operation.locationsProviderUtils.insertDirections(trackDirectionData, track)
      }
      else -> {}
    }
  }
}
