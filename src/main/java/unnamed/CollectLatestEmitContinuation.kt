/*
 * Emits null through the owner, suspending until that emit completes.
 */
package unnamed

suspend fun collectLatestEmitContinuation(owner: CollectLatestContinuation) {
    owner.emit(null)
}
