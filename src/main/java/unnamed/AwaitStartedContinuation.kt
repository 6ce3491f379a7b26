/*
 * Holds the suspended state of Lifecycle.awaitStarted between suspensions, namely the lifecycle,
 * observer reference, last result and label. invokeSuspend stores the result and re-enters
 * awaitStarted with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.Lifecycle
import coil3.util.awaitStarted
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class AwaitStartedContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var lifecycle: Lifecycle? = null
    var observer: Ref.ObjectRef<*>? = null
    /**
     * Holds the Result delivered at resumption, so awaitStarted can read it once re-entered.
     */
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells awaitStarted that it is being resumed rather than called anew.
        label = label or Int.MIN_VALUE
        // The receiver argument is null; on resumption the saved fields on this continuation carry
        // the state.
        return (Lifecycle::awaitStarted as (Lifecycle?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
