/*
 * Produces a running fold as a sequence: first the initial value, then the accumulator after each
 * source element is combined with it and its zero-based index.
 */
package unnamed

import kotlin.jvm.functions.Function3
import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

class RunningFoldCoroutine(
    private val initialValue: Any?,
    private val source: Sequence<Any?>,
    private val operation: Function3<Int, Any?, Any?, Any?>,
) {
    /**
     * For initial 0, source 1, 2, 3 and addition, this yields 0, 1, 3, 6; an empty source yields
     * only the initial value.
     */
    suspend fun SequenceScope<Any?>.invoke() {
        var accumulator = initialValue
        yield(accumulator)
        var index = 0
        for (element in source) {
            // index turns negative only by wrapping past Int.MAX_VALUE, which stops a fold over
            // more elements than an Int can count.
            if (index < 0) throw ArithmeticException("Index overflow")
            accumulator = operation(index, accumulator, element)
            yield(accumulator)
            index++
        }
    }
}
