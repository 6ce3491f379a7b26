/*
 * Adapts a MulticastConsumer into a Kotlin function that passes each WindowLayoutInfo it receives
 * to the consumer's accept.
 */
package unnamed

import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.adapter.extensions.MulticastConsumer

class WindowLayoutAcceptFunction
(private val consumer: MulticastConsumer) : Function1<WindowLayoutInfo, Unit> {
    override fun invoke(windowLayoutInfo: WindowLayoutInfo) {
        consumer.accept(windowLayoutInfo)
    }
}
