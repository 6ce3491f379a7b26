/*
 * Counts flow emissions into a shared IntRef and ignores their values, so callers read
 * count.element after collecting.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class CounterCollector(private val count: Ref.IntRef) : FlowCollector<Any?> {
  @Suppress("unused")
  override suspend fun emit(value: Any?) {
    count.element++
  }
}
