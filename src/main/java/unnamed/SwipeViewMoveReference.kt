/*
 * Adapts a two-argument function call into a swipe-move update on the image viewer view.
 */
package unnamed

import com.stfalcon.imageviewer.viewer.view.ImageViewerView

class SwipeViewMoveReference(private val receiver: ImageViewerView) : (Float, Int) -> Unit {
    override fun invoke(distance: Float, direction: Int) {
        receiver.handleSwipeViewMove(distance, direction)
    }
}
