/*
 * Acts as a one-argument callback on an ImageViewerView whose action is fixed by the constructor's
 * mode. invoke casts its argument to what that mode expects, throwing ClassCastException
 * otherwise: a page position for 0, a Long duration for 1 and 2, a MotionEvent for 3 and 4, and a
 * SwipeDirection for any other value. animateAlpha and handleTouch read mode again to choose their
 * variant.
 */
package unnamed

import android.view.MotionEvent
import com.stfalcon.imageviewer.common.extensions.animateAlpha as animateViewAlpha
import com.stfalcon.imageviewer.common.extensions.makeInvisible
import com.stfalcon.imageviewer.common.extensions.makeVisible
import com.stfalcon.imageviewer.common.gestures.direction.SwipeDirection
import com.stfalcon.imageviewer.viewer.view.ImageViewerView

class ImageViewerCallback(
    private val view: ImageViewerView,
    private val mode: Int,
) : Function1<Any, Any> {
    override fun invoke(param: Any): Any =
        when (mode) {
            0 -> {
                val position = param as Int

                // The view.l toggle runs before onPageChange, which is skipped when null.
                view.l?.let {
                    if (view.isAtStartPosition) {
                        it.makeInvisible()
                    } else {
                        it.makeVisible()
                    }
                }

                view.onPageChange?.invoke(position)
                Unit
            }
            1 -> {
                val animateDuration = param as Long
                animateAlpha(animateDuration)
            }
            2 -> {
                animateAlpha(param as Long)
            }
            3 -> {
                handleTouch(param as MotionEvent)
                false
            }
            4 -> {
                handleTouch(param as MotionEvent)
                false
            }
            else -> {
                // Stores the direction on the view and returns Unit.
                view.v = param as SwipeDirection
                Unit
            }
        }

    fun animateAlpha(duration: Long) {
        when (mode) {
            1 -> {
                // Mode 1 fades each view from its current alpha down to 0.
                view.h.animateViewAlpha(
                    view.h.alpha,
                    0.0f,
                    duration
                )
                view.overlayView?.animateViewAlpha(
                    view.overlayView?.alpha,
                    0.0f,
                    duration
                )
            }
            else -> {
                // Other modes start at 0 rather than the current alpha, so a view jumps to
                // transparent before fading in to 1.
                view.h.animateViewAlpha(
                    0.0f,
                    1.0f,
                    duration
                )
                view.overlayView?.animateViewAlpha(
                    0.0f,
                    1.0f,
                    duration
                )
            }
        }
    }

    fun handleTouch(event: MotionEvent) {
        when (mode) {
            3 -> {
                // A single tap is handled only while view.m.isIdle() holds.
                if (view.m.isIdle()) {
                    view.handleSingleTap(
                        event,
                        view.u
                    )
                }
            }
            else -> {
                view.t = !view.isScaled()
            }
        }
    }
}
