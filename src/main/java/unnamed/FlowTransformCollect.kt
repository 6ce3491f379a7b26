package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds a scoped block that runs [transform] with [collector] in the given coroutine scope.
 */
fun <R> flowTransformCollect(
  transform:
    suspend CoroutineScope.(FlowCollector<R>) -> Unit,
  collector: FlowCollector<R>
): suspend CoroutineScope.() -> Unit = {
  transform(collector)
}
