package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

// Coroutine body that collects a flow to completion, ignoring its values.
internal class FlowCollectingCoroutine(
    private val flow: Flow<Any?>,
) {
    suspend fun run() {
        // Suspends until the flow completes. Its values are dropped and only upstream effects run.
        flow.collect()
    }
}
