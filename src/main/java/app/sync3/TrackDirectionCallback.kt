/*
 * A function object that stores downloaded track directions through one of two owners, chosen by
 * index. With index 0, owner must be a CloudSyncController, and the data goes to its
 * locationsProviderUtils. Any other index casts owner to SaveObjectViewModel and uses its
 * locationsProvider. Only a Success result is inserted, for the target next, and every call
 * returns Unit.
 */
package app.sync3

import com.dalsatix.directions.TrackDirectionDownloadResult
import provider.TrackDirectionsTarget
import app.download2.SaveObjectViewModel

class TrackDirectionCallback(private val owner: Any, private val next: TrackDirectionsTarget, private val index: Int) :
    (Any?) -> Any {
    override fun invoke(o: Any?): Any = when (index) {
        0 -> {
            val q = (owner as CloudSyncController)
            val result = o as TrackDirectionDownloadResult
            if (result is TrackDirectionDownloadResult.Success) {
                val trackDirectionData = result.trackDirectionData
                q.locationsProviderUtils.insertTrackDirections(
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
                b.locationsProvider.insertTrackDirections(
                    result.trackDirectionData,
                    next
                )
            }
            Unit
        }
    }
}
