/*
 * Overwrites a shared Ref holder with each emitted value. After a collection it holds the last
 * value, or stays unchanged if nothing was emitted.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RefObjectCollector(private val holder: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(element: Any?) {
        holder.element = element
    }
}
