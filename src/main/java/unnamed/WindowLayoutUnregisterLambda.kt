/*
 * When invoked, removes the stored consumer from the layout-change callbacks of the tracker's
 * windowBackend, so it stops receiving layout changes.
 */
package unnamed

import androidx.window.layout.WindowInfoTrackerImpl

class WindowLayoutUnregisterLambda(
    private val tracker: WindowInfoTrackerImpl,
    private val consumer: ChannelWindowConsumer,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> tracker.windowBackend.unregisterLayoutChangeCallback(consumer)
            else -> tracker.windowBackend.unregisterLayoutChangeCallback(consumer)
        }
    }
}
