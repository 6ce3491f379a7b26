/*
 * Suspends while the collector runs emitAllFrom with a null argument.
 */
package unnamed

suspend fun locationContinuation(dispatchingFlowCollector: DispatchingFlowCollector) {
    dispatchingFlowCollector.emitAllFrom(null)
}
