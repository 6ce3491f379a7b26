/*
 * Suspends for the flow's first value; an empty flow throws NoSuchElementException.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal suspend fun <T> FirstContinuation(flow: Flow<T>): T? {
    return flow.first()
}
