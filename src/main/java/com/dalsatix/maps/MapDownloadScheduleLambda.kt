/*
 * Reports download progress after a 200 ms pause, skipping the report once the work is cancelled;
 * the count passed on is the running total spread evenly over the source map's jobs, rounded up.
 */
package com.dalsatix.maps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class MapDownloadScheduleLambda(
    private val work: MapDownloadWork,
    private val totalRef: Ref.LongRef,
    private val sourceMap: Map<String, Job>,
    private val startOffset: Long,
    private val endOffset: Long,
    private val sizeLimit: Long,
) : suspend (CoroutineScope) -> Unit {

    // Waits briefly, then reports progress unless the work was cancelled
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        if (!work.isWorkCancelled()) {
            // Rounds up so a remainder still counts as a whole task, e.g. a total of 10 over 3
            // jobs gives ceil(3.33) = 4.
            val taskCount = ceil(totalRef.element.toFloat() / sourceMap.size)
            MapDownloadWork.updateDownloadProgress(work, taskCount.toLong(), startOffset, endOffset, sizeLimit, 1)
        }
    }
}
