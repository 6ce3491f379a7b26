/*
 * Completes the given future with the worker's foreground info, suspending until getForegroundInfo
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.annotation.SuppressLint
import androidx.work.CoroutineWorker
import androidx.work.JobListenableFuture

@SuppressLint("RestrictedApi")
internal suspend fun CoroutineWorker.completeForegroundInfo(future: JobListenableFuture<Any>) {
    future.complete(getForegroundInfo())
}
