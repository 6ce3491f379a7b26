/*
 * Launches one child coroutine per item in the given scope. Each child runs action on its item
 * through CancelJobWhenTrue, with onComplete and job.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchEachCoroutine(
    val items: Iterable<Any?>,
    val action: suspend (Any?) -> Unit,
    val onComplete: () -> Unit,
    val job: CompletableJob
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        for (item in items) {
            coroutineScope.launch(block = CancelJobWhenTrue(action, item, onComplete, job))
        }
    }
}
