/*
 * A continuation for RouteCalculator.routePointToPoint. When resumed, it stores the result, flags
 * its label, and calls the function again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.dalsatix.mapviews.behaviors.RouteCalculator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteCalculatorContinuation(val calculator: RouteCalculator, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags the label, so routePointToPoint reuses this continuation and its
        // saved state instead of starting fresh.
        this.label = label or Int.MIN_VALUE
        // Calls the suspend function directly with this continuation so it resumes its own state
        val routePointToPoint = calculator::routePointToPoint as (Any?, Any?, Any?, Boolean, Continuation<Any?>) -> Any?
        return routePointToPoint(null, null, null, false, this)
    }
}
