/*
 * Runs operation while holding one semaphore permit, suspending until one is free, and returns its
 * result.
 */
package unnamed

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

suspend fun <T> SemaphoreWithPermitContinuation(
    semaphore: Semaphore,
    operation: () -> T,
): T {
    return semaphore.withPermit<T>(operation)
}
