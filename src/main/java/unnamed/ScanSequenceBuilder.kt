/*
 * Computes running accumulations over a source sequence inside a sequence builder, evaluated
 * lazily as consumers pull values.
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

class ScanSequenceBuilder(
    private val initialValue: Any?,
    private val source: Sequence<Any?>,
    private val operation: (Any?, Any?) -> Any?,
) {

    // Yields the initial value, then every running accumulation over the source.
    suspend fun SequenceScope<Any?>.scan() {
        var accumulator = initialValue
        // An empty source yields only the initial value; from 0 over 1, 2 with addition the output
        // is 0, 1, 3.
        yield(accumulator)
        for (element in source) {
            val newAccumulator = operation(accumulator, element)
            accumulator = newAccumulator
            yield(newAccumulator)
        }
    }
}
