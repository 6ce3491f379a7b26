/*
 * Stores a flow and predicate until run searches them.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

// Resumes Flow.firstOrNull with a predicate.
internal class FirstOrNullPredicateContinuation(
    private val flow: Flow<Any?>,
    private val predicate: suspend (Any?) -> Boolean,
) {
    /**
     * The result is also null when nothing matches or the flow is empty.
     */
    suspend fun run(): Any? = flow.firstOrNull(predicate)
}
