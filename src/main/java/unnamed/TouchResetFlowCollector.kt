package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// FlowCollector that clears the `touched` flag on every value and then passes the value on to the
// wrapped collector.
internal class TouchResetFlowCollector(
    private val touched       : Ref.BooleanRef,
    private val upstream      : FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Cleared before forwarding, so whatever handles the value sees `touched` false.
        touched.element = false
        upstream.emit(value)
    }
}
