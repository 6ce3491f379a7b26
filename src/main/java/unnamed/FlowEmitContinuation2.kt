package unnamed

suspend fun flowEmitContinuation2(collector: BufferedCollector) {
    // Emits null into the collector, suspending until the collector accepts it.
    collector.emit(null)
}
