/*
 * Helpers for stopping a flow early. emitAbort emits one value and then throws an
 * AbortFlowException tagged with an owner. collectWhile collects through the library's
 * collectWhile collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__LimitKt$collectWhile$collector$1`
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership

public suspend fun <T> FlowCollector<T>.emitAbort(value: T, owner: Any) {
    emit(value)
    throw AbortFlowException(owner)
}


public suspend fun <T> Flow<T>.collectWhile(predicate: suspend (value: T) -> Boolean) {
    val collector = `FlowKt__LimitKt$collectWhile$collector$1`(predicate)
    try {
        collect(collector as FlowCollector<T>)
    } catch (e: AbortFlowException) {
        // checkOwnership rethrows the exception unless this collector raised it, so aborts from
        // other operators still propagate.
        e.checkOwnership(collector)
    }
}
