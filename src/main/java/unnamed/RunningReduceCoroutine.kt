/*
 * Yields every running accumulation of a sequence into a sequence builder, passing each element's
 * index to the operation.
 */
package unnamed

import kotlin.sequences.SequenceScope

class RunningReduceCoroutine(
    private val sequence: Sequence<Any?>,
    private val operation: (Int, Any?, Any?) -> Any?,
) {
    suspend fun SequenceScope<Any?>.runningFold() {
        val iterator = this@RunningReduceCoroutine.sequence.iterator()
        // An empty sequence yields nothing; otherwise the first element is yielded unchanged as
        // the starting value.
        if (!iterator.hasNext()) return
        var accumulator = iterator.next()
        yield(accumulator)
        var index = 1
        while (iterator.hasNext()) {
            // The index wrapped past Int.MAX_VALUE
            if (index < 0) {
                throw ArithmeticException("Index overflow")
            }
            // For [2, 3, 4] with addition this yields 2, then op(1, 2, 3) = 5, then op(2, 5, 4) =
            // 9.
            accumulator = this@RunningReduceCoroutine.operation.invoke(
                index, accumulator, iterator.next()
            )
            yield(accumulator)
            index++
        }
    }
}
