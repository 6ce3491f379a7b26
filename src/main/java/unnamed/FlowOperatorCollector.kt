/*
 * Wraps a channel flow operator so that invoking this object with a collector runs the operator's
 * flowCollect into that collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class FlowOperatorCollector<S, T>(private val operator: ChannelFlowOperator<S, T>) {
    suspend operator fun invoke(collector: FlowCollector<T>) = operator.flowCollect(collector)
}
