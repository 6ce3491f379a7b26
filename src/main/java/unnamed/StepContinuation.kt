/*
 * Suspended state for StartOnceCollector.emitStart: on resume it stores the result, sets the
 * label's sign bit to mark resumption, and calls emitStart again with 0 and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StepContinuation(@JvmField val owner: StartOnceCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.emitStart(0, this)
    }
}
