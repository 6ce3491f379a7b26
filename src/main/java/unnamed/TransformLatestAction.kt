/*
 * Captures one value, together with a ChannelFlowTransformLatest flow and a collector. run then
 * calls the flow's transform for that value and suspends until it returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest

internal class TransformLatestAction(
    private val flow: ChannelFlowTransformLatest<Any?, Any?>,
    private val collector: FlowCollector<Any?>,
    private val value: Any?,
) {
    suspend fun run() {
        flow.transform(collector, value)
    }
}
