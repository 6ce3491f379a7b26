/*
 * Always evaluates to null, because the safe call on a null Flow skips lastOrNull.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.lastOrNull

suspend fun flowLastOrNull() = (null as Flow<*>?)?.lastOrNull()
