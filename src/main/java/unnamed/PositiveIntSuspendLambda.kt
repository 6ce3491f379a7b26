/*
 * Suspend predicate that is true for values above zero; zero and negatives give false.
 */
package unnamed

class PositiveIntSuspendLambda : suspend (Int) -> Boolean {
    override suspend fun invoke(value: Int): Boolean {
        return value > 0
    }
}
