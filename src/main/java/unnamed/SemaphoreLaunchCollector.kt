/*
 * Collector for a flow of flows that bounds how many inner flows are collected at once with a
 * semaphore. Each emitted inner flow waits for a permit, then is collected in a new coroutine of
 * the producer scope, sending its values through the shared collector.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

class SemaphoreLaunchCollector<T>(
    private val job: Job?,
    private val semaphore: Semaphore,
    private val scope: ProducerScope<T>,
    private val collector: SendingCollector<T>,
) : FlowCollector<Flow<T>> {

    suspend fun acquireAndLaunch(flow: Flow<T>) {
        // Checks the optional job first, so a cancelled outer collection stops before waiting on a
        // permit; a null job skips the check.
        job?.ensureActive()
        semaphore.acquire() // released once the launched collection finishes
        scope.launch {
            try {
                flow.collect(collector)
            } finally {
                semaphore.release()
            }
        }
    }

    override suspend fun emit(value: Flow<T>) = acquireAndLaunch(value)
}
