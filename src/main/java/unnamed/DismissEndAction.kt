/*
 * Runs when a dismiss animation ends: calls e on the handler only if the view moved, then clears
 * d's update listener.
 */
package unnamed

import android.animation.Animator

import com.stfalcon.imageviewer.common.gestures.dismiss.SwipeToDismissHandler

internal class DismissEndAction(
    private val dismissHandler: SwipeToDismissHandler,
    private val swipeDistance: Float,
) : (Animator) -> Unit {
  override fun invoke(p1: Animator) {
    if (swipeDistance != 0f) {
      dismissHandler.e()
    }
    dismissHandler.d.animate().setUpdateListener(null)
  }
}
