/*
 * Resumption object for a suspended count call. It holds the running counter, the last result and
 * the state label, and resuming calls count again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count

/** Continuation of a suspended [count] call; resuming re-enters [count] with the saved state. */
internal class CountContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var counter: Ref.IntRef? = null

    var result: Result<Any?> = Result.success(null)

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells count that it is being resumed, so it reads its state from
        // here and ignores the null flow.
        label = label or Int.MIN_VALUE
        val countFlow: suspend (Flow<Any?>) -> Any? = Flow<Any?>::count
        return (countFlow as (Flow<Any?>?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
