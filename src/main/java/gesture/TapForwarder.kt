/*
 * Sits between the Mapbox gesture detector and a GestureView. Each callback reads view.tapListener
 * at the moment of the event, so replacing or clearing that listener takes effect on the next
 * event without registering this forwarder again.
 */
package gesture

import android.view.MotionEvent
import com.mapbox.android.gestures.StandardGestureDetector.StandardOnGestureListener as TapListener

/**
 * Forwards tap, scroll and fling events to the view's current tap listener, returning false when
 * there is none.
 */
class TapForwarder(val view: GestureView) : TapListener {

    override fun onDown(e: MotionEvent): Boolean = view.tapListener?.onDown(e) ?: false

    override fun onShowPress(e: MotionEvent) {
        view.tapListener?.onShowPress(e)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean = view.tapListener?.onSingleTapUp(e) ?: false

    /**
     * A null first event is passed on unchanged, and the listener decides how to handle it.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
        view.tapListener?.onScroll(e1, e2, distanceX, distanceY) ?: false

    /**
     * Callbacks that return nothing are simply dropped while no listener is set.
     */
    override fun onLongPress(e: MotionEvent) {
        view.tapListener?.onLongPress(e)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean =
        view.tapListener?.onFling(e1, e2, velocityX, velocityY) ?: false

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = view.tapListener?.onSingleTapConfirmed(e) ?: false

    override fun onDoubleTap(e: MotionEvent): Boolean = view.tapListener?.onDoubleTap(e) ?: false

    override fun onDoubleTapEvent(e: MotionEvent): Boolean = view.tapListener?.onDoubleTapEvent(e) ?: false
}
