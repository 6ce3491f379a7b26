/*
 * Wraps a mapper in a mode picked by kind. Kind 0 converts the mapper's Duration result to delay
 * milliseconds, and other kinds map a Throwable and keep the result only when the messages agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.toDelayMillis
import kotlin.time.Duration

private class DurationOrThrowableMapper(val kind: Int, private val mapper: Function1<Any?, Any?>): Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    when (this.kind) {
        0 -> return (mapper(p1) as Duration).toDelayMillis()
        else -> {
          val throwable = p1 as Throwable
          return runCatching {
            val result = mapper(throwable) as Throwable
            // Kept when the mapped message equals the original's or equals the original's
            // toString. Otherwise, or if the mapper or a cast throws, the result is null.
            if (throwable.message == result.message || result.message == throwable.toString()) result else null
          }.getOrNull()
        }
    }
  }
}
