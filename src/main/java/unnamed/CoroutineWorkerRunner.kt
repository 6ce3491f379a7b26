/*
 * Completes the worker's future with doWork's result, or with any thrown failure.
 */
package unnamed

import androidx.work.CoroutineWorker

internal suspend fun CoroutineWorker.runWorker() {
    @Suppress("TooGenericExceptionCaught")
    try {
        future.set(doWork())
    } catch (throwable: Throwable) {
        future.setException(throwable)
    }
}
