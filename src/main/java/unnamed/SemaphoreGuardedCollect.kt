package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.sync.Semaphore

/** Collects [flow] into [collector], releasing a [semaphore] permit once collection ends. */
@OptIn(InternalCoroutinesApi::class)
internal fun <T> collectAndRelease(
    flow: Flow<T>,
    collector: SendingCollector<T>,
    semaphore: Semaphore
): suspend CoroutineScope.() -> Unit = {
  try {
    flow.collect(collector)
  } finally {
    // The permit is released in finally, so it comes back even when collection fails or is
    // cancelled.
    semaphore.release()
  }
}
