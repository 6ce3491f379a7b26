/*
 * Resumption object for a suspended last call. valueRef holds the latest element seen, and
 * resuming calls last again with this object and its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last

/** Continuation of a suspended [last] call; resuming re-enters [last] with the saved state. */
internal class FlowLastContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var valueRef: Ref.ObjectRef<Any?>? = null

    var result: Result<Any?> = Result.success(null)

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val lastOfFlow: suspend (Flow<Any?>) -> Any? = Flow<Any?>::last
        // On the JVM a suspend function takes its continuation as a trailing parameter. This cast
        // exposes that parameter so this object can be passed directly.
        return (lastOfFlow as (Flow<Any?>?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
