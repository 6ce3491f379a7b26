/*
 * Folds emitted values into the shared reference: while it still holds the NULL marker the value
 * is stored as is, and after that each value is combined with the stored result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class AccumulatingFlowCollector(
    private val lastValueRef: Ref.ObjectRef<Any?>,
    private val combine: suspend (Any?, Any?) -> Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        lastValueRef.element =
            if (lastValueRef.element != NULL) {
                combine(lastValueRef.element, value)
            } else {
                value
            }
    }
}
