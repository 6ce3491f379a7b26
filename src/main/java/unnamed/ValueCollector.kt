/*
 * Keeps the latest emitted flow value in a shared ObjectRef, overwriting each earlier one.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ValueCollector(private val holder: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
  @Suppress("unused")
  override suspend fun emit(value: Any?) {
    holder.element = value
  }
}
