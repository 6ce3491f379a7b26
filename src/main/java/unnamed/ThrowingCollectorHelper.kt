/*
 * Runs a block on a throwing collector, passing it an optional cause and rethrowing anything the
 * block throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.ThrowingCollector

internal object ThrowingCollectorHelper {
  suspend fun collectCatching(
    collector: ThrowingCollector,
    block: suspend ThrowingCollector.(Throwable?) -> Unit,
    cause: Throwable?
  ) {
    try {
      collector.block(cause)
    } catch (e: Throwable) {
      // The identity check is needed because Throwable.addSuppressed rejects an exception
      // suppressing itself.
      if (cause !== null && cause !== e) e.addSuppressed(cause)
      throw e
    }
  }
}
