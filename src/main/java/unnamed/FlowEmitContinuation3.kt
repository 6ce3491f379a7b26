package unnamed

class FlowEmitContinuation3(private val flow: EmittingCollector) {

    suspend fun invokeSuspend(): Any? {
        // Emits null itself and returns whatever emit returns, unchanged.
        return flow.emit(null)
    }
}
