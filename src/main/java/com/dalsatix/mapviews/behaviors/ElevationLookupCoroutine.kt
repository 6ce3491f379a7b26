/*
 * Looks up elevation for one planning line segment and reports the outcome. A debug setting can
 * first suspend for a random 2 to 4 seconds. The segment's line string then goes to the loader's
 * elevation lookup, with a callback holding a one-count latch. Afterwards the segment is dropped
 * from the loader's active segments, and ElevationResultNotifier reports the result on the main
 * dispatcher.
 */
package com.dalsatix.mapviews.behaviors

import com.dalsatix.util.LogUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class ElevationLookupCoroutine(
    val segment: PlanningLineSegment,
    val loader: ElevationLookupLoader,
    val listener: ElevationLookupLoader.ElevationLookupListener,
) {
    suspend fun run() {
        val LOG = ElevationLookupLoader.logger
        val line = segment.getLineString()
        if (loader.settingsController.getBoolean(
                loader.settingsKeys.KEY_DEBUG_ROUTE_PLANNING_RANDOM_DELAY,
                false,
            )
        ) {
            delay(
                (2000..4000).random().toLong(),
            )
        }
        // A null output line type stops the run here with an error log and a crash report, so no
        // lookup, removal or listener call follows.
        if (segment.outputLineType == null) {
            val message =
                "Unexpected null lineString indicating route calculation has not finished."
            LOG.error(message)
            LogUtil.crashLibrary(message)
            return
        }
        // latch.await blocks the running thread rather than suspending, and runCatching turns a
        // thrown interruption into a failed Result.
        val latch = CountDownLatch(1)
        loader.elevationLookup.forLineString(
            line,
            ElevationSegmentCallback(loader, segment, latch),
        )
        // Waits up to 15 seconds for the callback to count down the latch.
        val completed = kotlin.runCatching<Boolean> { latch.await(15000, TimeUnit.MILLISECONDS) }
        // Removal happens whether the callback arrived or the wait ran out, unless this job was cancelled.
        currentCoroutineContext().ensureActive()
        loader.activeSegments.remove(segment.id)
        withContext(Dispatchers.Main) {
            ElevationResultNotifier(completed, listener, segment)
                .notifyResult()
        }
    }
}
