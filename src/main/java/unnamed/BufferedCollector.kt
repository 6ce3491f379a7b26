/*
 * Batches flow values into lists kept in a shared reference, forwarding each full list downstream.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class BufferedCollector(
    private val buffer: Ref.ObjectRef<ArrayList<Any?>?>,
    private val size: Int,
    private val downstream: FlowCollector<ArrayList<Any?>>,
) : FlowCollector<Any?> {

    // Gathers values into chunks of [size] and emits each full chunk downstream.
    override suspend fun emit(value: Any?) {
        var cur = buffer.element
        if (cur == null) {
            cur = ArrayList(size)
            buffer.element = cur
        }
        cur.add(value)
        if (cur.size == size) {
            downstream.emit(cur)
            // Clearing the reference makes the next value start a fresh list; with size 3, a, b, c
            // are emitted together, then d starts anew.
            buffer.element = null
        }
    }
}
