/*
 * After a 200 ms delay, reports map download progress to the work, or logs a warning instead if
 * its worker is cancelled.
 */
package unnamed

import com.dalsatix.maps.MapDownloadWork
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MapDownloadProgressUpdater(
    private val work: MapDownloadWork,
    private val doneRef: Ref.LongRef,
    private val tiles: Map<*, *>,
    private val totalRef: Ref.LongRef,
    private val sizeRef: Ref.LongRef,
    private val startTimeMs: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        if (!work.workerIsCancelled()) {
            // Done and size totals are averaged over the tile count with integer division, so 900
            // done over 4 tiles gives 225, and the tile map must not be empty.
            work.updateProgress(
                doneRef.element / tiles.size,
                totalRef.element,
                sizeRef.element / tiles.size,
                startTimeMs,
                1,
            )
        } else {
            MapDownloadWork.LOG.warn("worker is cancelled, updateProgress is not sent")
        }
    }
}
