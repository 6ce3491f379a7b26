/*
 * Resumes a suspended withTimeoutOrNull call. It records the result, sets the sign bit of flags,
 * and calls withTimeoutOrNull again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/** Continuation that resumes a suspended [withTimeoutOrNull] call. */
class TimeoutOrNullContinuation(completion: Continuation<Any?>?) :
  ContinuationImpl(completion) {

    var block: Function2<*, *, *>? = null

    var resultRef: Ref.ObjectRef<*>? = null

    var result: Any? = null

    var flags: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // The raw value is stored: a failure stays wrapped as it is in the Result and is not thrown
    // here.
    this.result = result.value

    this.flags = this.flags or Integer.MIN_VALUE
    // Re-enters withTimeoutOrNull with this continuation
    val call: suspend (Long, suspend CoroutineScope.() -> Any?) -> Any? = ::withTimeoutOrNull
    @Suppress("UNCHECKED_CAST")
    return (call as (Long, Function2<*, *, *>?, Continuation<Any?>) -> Any?)(0L, null, this)
  }
}
