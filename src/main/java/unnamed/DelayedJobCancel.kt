/*
 * Coroutine body that suspends for runner.c and then checks runner.a. If runner.a has no active
 * observers, it cancels the job in runner.f, if there is one, and clears runner.f; otherwise the
 * job keeps running.
 */
package unnamed

import androidx.lifecycle.BlockRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedJobCancel(
    private val runner: BlockRunner,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(runner.c)
        if (!runner.a.hasActiveObservers()) {
            val job = runner.f

            if (job != null) {
                job.cancel()
            }
            runner.f = null
        }
    }
}
