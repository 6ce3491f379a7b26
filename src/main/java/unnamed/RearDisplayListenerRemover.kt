/*
 * Function object that, when called, unregisters the rear display listeners through controller.a.
 */
package unnamed

import androidx.window.area.WindowAreaControllerImpl

/**
 * Remove the listeners on the extension
 */
class RearDisplayListenerRemover(
    private val controller: WindowAreaControllerImpl,
    private val statusListener: SwitchCallback,
    private val presentationListener: WindowAreaStatusConsumer,
) : () -> Unit {
    override fun invoke() {
        removeListeners()
    }

    private fun removeListeners() {
        controller.a.removeRearDisplayStatusListener(statusListener)
        // The status listener is always removed. The presentation listener is removed only when
        // controller.b is above 2; at 2 or below it is left alone.
        if (controller.b > 2) {
            controller.a.removeRearDisplayPresentationStatusListener(
                presentationListener,
            )
        }
    }
}
