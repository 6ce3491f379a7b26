package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.lastOrNull

/**
 * lastOrNull collects the whole flow and yields null when it emits nothing.
 */
suspend fun lastOrNull2() = (null as Flow<*>?)?.lastOrNull()
