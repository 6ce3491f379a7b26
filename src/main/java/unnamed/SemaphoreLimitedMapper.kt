/*
 * Maps every element in its own async coroutine, with a semaphore capping how many transforms run
 * at once; results keep input order.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

// Concurrently transform [concurrency]-elements at a time from this
suspend fun <T, R> Iterable<T>.mapConcurrently(concurrency: Int, transform: suspend (T) -> R): List<R> {
    val items = this
    val maxConcurrency = concurrency
    val semaphore = Semaphore(maxConcurrency)

    return coroutineScope {
        // A failing transform cancels the others through coroutineScope.
        items.map { async { semaphore.withPermit { transform(it) } } }.awaitAll()
    }
}
