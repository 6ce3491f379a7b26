/*
 * Holds the saved state of a suspended firstOrNull call: the step label, the last result, a
 * Ref.ObjectRef and a collector. When resumed, it records the result, flags the label, and calls
 * firstOrNull again through an unchecked cast with a null flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class FirstOrNullContinuation(
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var ref: Ref.ObjectRef<Unit?>? = null
    var collector: FlowCollector<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        // Resumes firstOrNull with this continuation as its explicit last argument.
        val firstOrNull: suspend (Flow<Any?>) -> Any? = Flow<Any?>::firstOrNull
        // The cast exposes the suspend reference's hidden continuation parameter, so it can be
        // passed explicitly.
        @Suppress("UNCHECKED_CAST")
        return (firstOrNull as (Flow<Any?>?, Continuation<Any?>) -> Any?)(null, this@FirstOrNullContinuation)
    }
}
