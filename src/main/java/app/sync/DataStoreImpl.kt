package app.sync

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Coordinates access to a data store within a single process: a mutex for locking, a version
 * counter and a flow of update notifications.
 */
internal class DataStoreImpl(
  filePath: String
){

  private val mutex = Mutex()
  private val versionCounter = AtomicInteger()
  val dataFlow: FlowWrapper = FlowWrapper { }

  fun getVersion() = versionCounter.get()

  suspend fun <T> updateData(transform: suspend () -> T): T {
    return mutex.withLock {
      transform()
    }
  }

  suspend fun <T> runWithLock(
    block: suspend (currentLockIsUpdateDataLock: Boolean) -> T
  ): T {
    // tryLock never suspends. If another caller holds the mutex, block still runs, and the flag
    // tells it that it does not own the lock.
    val currentLockIsUpdateDataLock = mutex.tryLock()
    try {
      return block(currentLockIsUpdateDataLock)
    } finally {
      // Unlock only after a successful tryLock. Unlocking a mutex this call did not acquire would
      // throw.
      if (currentLockIsUpdateDataLock) {
        mutex.unlock()
      }
    }
  }
}
