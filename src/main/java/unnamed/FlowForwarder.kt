/*
 * Suspending block that collects the whole flow into the given SendingCollector, passing each
 * emitted value on until the flow completes or fails.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector

@OptIn(InternalCoroutinesApi::class)
class FlowForwarder(val flow: Flow<Any?>, val collector: SendingCollector<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(collector)
    }
}
