package unnamed

suspend fun emitContinuation7(owner: CollectLatestContinuation) {
    // Suspends until the owner's emit of null completes.
    owner.emit(null)
}
