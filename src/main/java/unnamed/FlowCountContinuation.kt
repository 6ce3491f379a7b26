/*
 * Suspends until the flow completes and returns how many values it emitted.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count

suspend fun FlowCountContinuation(flow: Flow<*>): Int {
    return flow.count()
}
