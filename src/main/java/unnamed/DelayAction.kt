package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Collector action that only suspends for [millis] milliseconds. */
fun <T> delayAction(millis: Long): suspend FlowCollector<T>.() -> Unit = {
  delay(millis)
}
