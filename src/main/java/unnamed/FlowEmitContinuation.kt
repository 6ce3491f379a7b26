/*
 * Holds suspended state for DistinctEmitter.emit: its fields keep values across suspension, and
 * invokeSuspend saves the result, sets the label's sign bit to mark a resume, then re-enters emit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation(@JvmField val flow: DistinctEmitter<Any?>, completion: Continuation<Any?>?): ContinuationImpl(completion) {
    @JvmField
    var source: DistinctEmitter<Any?>? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return flow.emit(null, this)
    }
}
