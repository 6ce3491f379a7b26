/*
 * Removes a view's scroll, layout and attach-state listeners together in one call.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

class DetachListenersAction(
    private val view: View,
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener,
    private val layoutListener: View.OnLayoutChangeListener,
    private val attachListener: View.OnAttachStateChangeListener,
) : () -> Unit {
  override fun invoke() {
    // Scroll listeners are registered on the view tree observer rather than on the view, so they
    // are removed there.
    view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    view.removeOnLayoutChangeListener(layoutListener)
    view.removeOnAttachStateChangeListener(attachListener)
  }
}
