package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorRunner(
    private val flow: Flow<Any?>,
    private val context: CoroutineContext,
    private val value: Any?,
    private val channel: ReceiveChannel<Any?>,
    private val collector: FlowCollector<Any?>,
    private val transform: Function3<Any?, Any?, Any?, Any?>,
    private val job: CompletableJob
) {
    /**
     * Collects the flow into a ZipFlowCollector built from the stored state. The unit argument is
     * not read, and this suspends until the flow completes.
     */
    suspend operator fun invoke(unit: Unit) {
        flow.collect(
            ZipFlowCollector(context, value, channel, collector, transform, job)
        )
    }
}
