/*
 * Holds the state of a suspended clearSource call on a CoroutineLiveData; when resumed, it records
 * the outcome and calls clearSource again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.CoroutineLiveData

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ClearSourceContinuation(
    private val data: CoroutineLiveData<*>,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
  // State kept across suspensions of clearSource.
  var liveData: CoroutineLiveData<*>? = null
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`
    // Setting the sign bit leaves the lower bits, which hold the step reached, unchanged, so label
    // stays negative after any resume.
    this.label = this.label or Integer.MIN_VALUE
    // Resumes the suspend function with this continuation.
    return (data::clearSource as (Continuation<Any?>) -> Any?).invoke(this)
  }
}
