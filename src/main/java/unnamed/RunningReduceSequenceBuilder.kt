/*
 * Lazily yields each running fold of source: for 1, 2, 3 with addition it yields 1, 3, 6, and an
 * empty source yields nothing.
 */
package unnamed

fun runningReduceSequenceBuilder(source: Sequence<Any?>, operation: (Any?, Any?) -> Any?): Sequence<Any?> =
    sequence {
        val iterator = source.iterator()
        if (iterator.hasNext()) {
            var accumulator: Any? = iterator.next()
            yield(accumulator)
            while (iterator.hasNext()) {
                val nextValue = iterator.next()
                accumulator = operation(accumulator, nextValue)
                yield(accumulator)
            }
        }
    }
