/*
 * Handles one track's directions download result: a success inserts the directions, a failure sets
 * the failed flag shared by the batch, and every result decrements the shared pending count.
 */
package unnamed

import com.dalsatix.MapApplication
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.locations.Track
import com.dalsatix.migrations.TrackDirectionsMigration

import kotlin.jvm.internal.Ref

class DirectionsDownloadCallback(
    private val migration: TrackDirectionsMigration,
    private val track: Track,
    private val failed: Ref.BooleanRef,
    private val pendingCount: Ref.IntRef,
    private val onComplete: Runnable?,
) : (TrackDirectionDownloadResult) -> Unit {
  override fun invoke(result: TrackDirectionDownloadResult) {
    if (result is TrackDirectionDownloadResult.Success) {
      migration.locationsProviderUtils.insertDirections(result.trackDirectionData, track)
    } else {
      failed.element = true
    }
    pendingCount.element--
    if (pendingCount.element <= 0) {
      // With 3 pending and one failure, the third result reaches zero, skips the completion flag,
      // and still posts onComplete to the main thread.
      if (!failed.element) {
        migration.settingsController.putBoolean("TrackDirectionsMigration.complete", true)
      }
      onComplete?.let { MapApplication.getInstance().runOnMainThread(it) }
    }
  }
}
