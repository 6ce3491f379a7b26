/*
 * Skips the first `limit` values and passes the rest to the wrapped collector. The count lives in
 * a shared reference, so other code can read it. With limit 2, values x, y and z forward only z.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class DropCountCollector(
    private val counter: Ref.IntRef,
    private val limit: Int,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (counter.element < limit) {
            counter.element++
        } else {
            collector.emit(value)
        }
    }
}
