/*
 * Resumption object for a suspended catchImpl call. It keeps the captured value, the last result
 * and the state label, and on resume it calls catchImpl again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

/** Continuation of a suspended [catchImpl] call; resuming re-enters [catchImpl] with the saved state. */
internal class CatchContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var valueRef: Ref.ObjectRef<Any?>? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume, so catchImpl reuses the state saved here. That is why the
        // flow and collector arguments passed below can be null.
        label = label or Int.MIN_VALUE
        val catchFlow: suspend (Flow<Any?>, FlowCollector<Any?>) -> Any? = Flow<Any?>::catchImpl
        return (catchFlow as (Flow<Any?>?, FlowCollector<Any?>?, Continuation<Any?>) -> Any?)
            .invoke(null, null, this)
    }
}
