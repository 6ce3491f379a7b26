/*
 * Routes gesture callbacks to one of several targets, with kind deciding both how target is cast
 * and which callbacks act at all; any kind without a branch in a callback gets the
 * SimpleOnGestureListener default. Kind 0 judges flings against fields of a c_2, kind 1 records a
 * double-tap point on a FileUtil, kind 2 passes on long presses, kind 3 reports single taps from a
 * gallery pager, and kind 4 lets a Viewport's config decide whether down and scroll are consumed.
 */
package ui

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import com.dalsatix.elementpages.ui.GalleryViewPager
import common.FileUtil
import ui.c_2
import gallery.LongClickTarget
import viewport.Viewport

/**
 * Gesture listener shared by several views; [kind] selects how the events are handled for [target].
 */
class MultiGestureListener(
    private val target: Any,
    private val kind: Int,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTapEvent(e: MotionEvent) = when(kind) {
        1 -> {
            // Only the down event of the second tap is recorded; the later move and up events of
            // the double tap are still consumed.
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                val util = target as FileUtil
                util.doubleTapActive = true
                util.doubleTapPoint = PointF(e.x, e.y)
            }
            true
        }
        else -> super.onDoubleTapEvent(e)
    }

    override fun onDown(e: MotionEvent) = when(kind) {
        4 -> {
            // config.handlesGestures decides whether the down event is reported as consumed; the
            // same flag governs scroll below.
            with(target as Viewport) { config.handlesGestures }
        }
        else -> super.onDown(e)
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) = when(kind) {
        0 -> {
            val controller = target as c_2
            val view = controller.I
            if (controller.i) {
                if (controller.m) {
                    // A fling counts only if its speed is greater than B and K lies within a fifth
                    // of the view's width on the side it starts from; a width of 1000 gives n =
                    // 200, so a rightward fling needs K > -200.
                    val n = view.width / 5
                    val flingSpeed = controller.B
                    if (velocityX > flingSpeed) {
                        if (controller.K > -n) {
                            view.B0 = true
                            view.u(velocityX, true)
                        }
                    } else if (velocityX < -flingSpeed && controller.K < n) {
                        view.B0 = true
                        view.u(velocityX, true)
                    }
                    // m is cleared after every fling judged while i and m were set, whether or not
                    // it started the view's motion; kind 0 never consumes a fling.
                    controller.m = false
                }
            }
            false
        }
        // Kind 2 only casts its target on fling and never consumes the event.
        2 -> {
            target as LongClickTarget
            false
        }
        // Kind 4 consumes every fling without checking config, unlike down and scroll.
        4 -> true
        else -> {
            super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when(kind) {
            // A long press calls the target's listener with the target's view, and does nothing if
            // no listener is set.
            2 -> with(target as LongClickTarget) {this.onLongClickListener?.onLongClick(view)}
            else -> super.onLongPress(e)
        }
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) = when(kind) {
        4 -> with(target as Viewport) { config.handlesGestures }
        else -> super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onSingleTapConfirmed(e: MotionEvent) = when(kind) {
        3 -> {
            val pager = target as GalleryViewPager
            // A confirmed single tap reports the pager's current item to its listener if one is
            // set, and is always consumed.
            pager.onItemClickListener?.onSelectionChanged(pager.currentItem)
            true
        }
        else -> { super.onSingleTapConfirmed(e) }
    }
}
