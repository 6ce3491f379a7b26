/*
 * Calls emit with null on the held EmittingCollector and returns whatever that call returns.
 */
package unnamed

class EmittingCollectorEmitContinuation(private val flow: EmittingCollector) {

    suspend fun invokeSuspend(): Any? {
        return flow.emit(null)
    }
}
