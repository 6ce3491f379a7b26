/*
 * Lets routePointToPointWithRetry resume after it suspends. The fields keep its locals between
 * steps, and each resumption calls the method again, passing this object. The file-wide
 * suppression allows access to the internal ContinuationImpl class and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.dalsatix.mapviews.behaviors.RouteCalculator
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Holds the suspended state of [RouteCalculator.routePointToPointWithRetry] between resumptions. */
class RouteCalculatorRetryContinuation(@JvmField val calculator: RouteCalculator, completion : Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var firstObject: Any? = null
    @JvmField var secondObject: Any? = null
    @JvmField var serializable: Serializable? = null
    @JvmField var fourthObject: Any? = null
    @JvmField var fifthObject: Any? = null
    @JvmField var list: List<*>? = null
    @JvmField var doubleValue: Double = 0.0
    @JvmField var firstInt: Int = 0
    @JvmField var secondInt: Int = 0
    @JvmField var thirdInt: Int = 0
    @JvmField var flag: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw Result value, which is either the success value or a failure wrapper, so
        // the method can read it when it resumes.
        this.result = result.value
        // Setting the sign bit marks this call as a resumption, so the method can tell it apart
        // from a fresh caller's continuation; for example, label 2 becomes 0x80000002.
        label = label or Integer.MIN_VALUE
        return calculator.routePointToPointWithRetry(null, null, null, 0, null, 0.0, false, this)
    }
}
