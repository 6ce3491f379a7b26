/*
 * Saved state for a suspended SubscribedFlowCollector.onSubscription call. collector and
 * safeCollector hold values kept across the suspension, result holds the resumed value and label
 * records the resume point. invokeSuspend stores the incoming result, sets label's sign bit and
 * calls owner.onSubscription again with this object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.SubscribedFlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * Holds the suspended state of [SubscribedFlowCollector.onSubscription].
 */
internal class SubscriptionContinuation(
    @JvmField val owner: SubscribedFlowCollector<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var collector: SubscribedFlowCollector<*>? = null

    @JvmField
    var safeCollector: SafeCollector<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Int.MIN_VALUE
        // Resumes onSubscription with this continuation.
        return (owner::onSubscription as (Continuation<Any?>) -> Any?)(this)
    }
}
