/*
 * Saved state for a suspended OfflineRouteCalculator.calculateSegment call: the fields hold values
 * kept across suspension, and label records the resume point. invokeSuspend stores the incoming
 * result, sets label's sign bit and calls calculateSegment again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.dalsatix.mapviews.behaviors.OfflineRouteCalculator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SegmentCalculationContinuation(
    private val calculator: OfflineRouteCalculator,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var start: Any? = null

    var end: Any? = null

    var mode: String? = null

    var flag: Boolean = false

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Integer.MIN_VALUE
        // Resumes calculateSegment with this continuation.
        return (calculator::calculateSegment as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
