/*
 * Suspended state for ProducerFlowCollector.emit: invokeSuspend stores the resumed result, sets
 * the label's sign bit so emit treats the call as a resume, and re-enters emit with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProducerFlowEmitContinuation(@JvmField val flow: ProducerFlowCollector<Any?>, completion: kotlin.coroutines.Continuation<Any?>?)
    : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: kotlin.Any?): Any? {
        this.result = result
        this.label = this.label or kotlin.Int.Companion.MIN_VALUE
        return flow.emit(null as Any?, this)
    }
}
