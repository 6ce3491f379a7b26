/*
 * Waits for the flow's only element, failing on zero or several.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single

internal suspend fun singleFlow(flow: Flow<Any?>): Any? = flow.single()
