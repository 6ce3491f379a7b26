/*
 * Runs action while holding the mutex, with other as the lock owner.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun <T> Mutex.lockWith(other: Any?, action: () -> T): T =
    withLock(other, action)
