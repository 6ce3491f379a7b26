/*
 * Runs block on receiver, then cancels this job only if condition holds once block returns.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.cancel

suspend fun <T> CompletableJob.cancelJobWhenTrue(
    receiver: T,
    block: suspend T.() -> Unit,
    condition: () -> Boolean,
) {
    receiver.block()
    if (condition()) {
        cancel("Canceling early")
    }
}
