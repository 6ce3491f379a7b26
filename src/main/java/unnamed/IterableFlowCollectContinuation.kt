/*
 * Keeps the state of a suspended IterableFlow.collect call in fields, so that collect can pick up
 * where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class IterableFlowCollectContinuation(
    @JvmField val owner: IterableFlow,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var flow: IterableFlow? = null
    @JvmField var collector: FlowCollector<Any?>? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags label with its sign bit, then re-enters collect with no collector, so collect
        // takes its state from these fields.
        this.label = this.label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
