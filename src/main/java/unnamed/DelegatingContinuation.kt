package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Continuation that delegates to [delegate] under the given [context] and reports the delegate as
 * its caller frame.
 */
class DelegatingContinuation(
  private val delegate: kotlin.coroutines.Continuation<Any?>,
  override val context: CoroutineContext
) : Continuation<Any?>, CoroutineStackFrame {

  override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)

  override val callerFrame: CoroutineStackFrame?
    get() = delegate as? CoroutineStackFrame

  override val stackTraceElement: StackTraceElement?
    get() = null
}
