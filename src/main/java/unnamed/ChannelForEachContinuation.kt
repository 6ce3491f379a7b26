/*
 * Suspends on AtomicHelper.consumeEach with both arguments null and returns its result.
 */
package unnamed

suspend fun channelForEach() = AtomicHelper.consumeEach(null, null)
