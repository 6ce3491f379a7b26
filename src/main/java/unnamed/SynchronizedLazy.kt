/*
 * Computes a value on first access and reuses it after that. Once the volatile field is set it is
 * read without locking; earlier reads lock and recheck before they run the initializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Serializable
import kotlin.InitializedLazyImpl
import kotlin.Lazy
import kotlin.UNINITIALIZED_VALUE

class SynchronizedLazy<T>(lock: Any?, initializer: () -> T) : Lazy<T>, Serializable {
  private var initializer: (() -> T)? = initializer

  @Volatile private var storedValue: Any? = UNINITIALIZED_VALUE

  /**
   * A null lock makes the instance its own monitor.
   */
  private val lock = lock ?: this

  override val value: T
    get() {
      return when (val valueOrDefault = storedValue) {
        UNINITIALIZED_VALUE -> synchronized(lock) {
          // Reread under the lock, another thread may have initialized the value meanwhile.
          when (val valueOrDefault2 = storedValue) {
            UNINITIALIZED_VALUE -> initializer!!().also {
              storedValue = it
              // Dropping the initializer lets it and anything it captured be collected; if it
              // throws, nothing is stored and a later read retries.
              initializer = null
            }
            else -> valueOrDefault2 as T
          }
        }
        else -> valueOrDefault as T
      }
    }

  override fun isInitialized(): Boolean = storedValue !== UNINITIALIZED_VALUE

  override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

  private fun writeReplace(): Any = InitializedLazyImpl(value)
}
