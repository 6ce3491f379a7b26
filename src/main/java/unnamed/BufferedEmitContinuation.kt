/*
 * Suspends while the given BufferedCollector emits a null value, then returns.
 */
package unnamed

suspend fun bufferedEmitContinuation(collector: BufferedCollector) {
    collector.emit(null)
}
