/*
 * Continues a sequence of stack frames from the stored frame's caller, delegating the yielding to
 * the coroutine info's yieldFrames.
 */
package unnamed

import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.debug.internal.StackTraceFrame

class StackFrameSequenceBuilder(private val impl: DebugCoroutineInfoImpl, private val frame: StackTraceFrame) {
    suspend fun build(scope: SequenceScope<StackTraceFrame>): Unit = impl.yieldFrames(scope, frame.callerFrame)
}
