/*
 * Holds the step label and last result of a suspended TouchResetFlowCollector.emit. When resumed,
 * it records the result, flags the label, and calls emit again with a null value and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TouchResetEmitContinuation(
    private val owner: TouchResetFlowCollector,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.emit(null, this@TouchResetEmitContinuation)
    }
}
