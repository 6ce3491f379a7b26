@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import coil3.intercept.EngineInterceptor
import coil3.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Suspended state of [EngineInterceptor]'s execute step: holds the saved locals and
 * re-enters execute when resumed.
 */
class EngineInterceptorExecuteContinuation(
    private val interceptor: EngineInterceptor,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    /**
     * Locals of execute kept across a suspension; nothing in this class writes them.
     */
    var savedInterceptor: EngineInterceptor? = null
    var savedRequest: ImageRequest? = null
    var firstSaved: Any? = null
    var secondSaved: Any? = null
    var firstRef: Ref.ObjectRef<Any?>? = null
    var secondRef: Ref.ObjectRef<Any?>? = null
    var thirdRef: Ref.ObjectRef<Any?>? = null
    var fourthRef: Ref.ObjectRef<Any?>? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * The resume step in execute; the sign bit set on resume leaves the lower bits intact.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry so execute sees the resumed value or exception.
        this.result = result
        // The sign bit marks this continuation as being resumed.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending execute with this continuation; the saved locals replace the arguments.
        val execute = EngineInterceptor::execute as (EngineInterceptor, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?
        return execute(interceptor, null, null, null, null, this)
    }
}
