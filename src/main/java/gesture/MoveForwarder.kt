/*
 * Relays move callbacks to the view's move listener. On every move it first stores the current
 * event's position in lastX and lastY, even when the deltas are NaN and the call is dropped.
 * Returns false when no listener is set or the listener declines.
 */
package gesture

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.MoveGestureDetector.OnMoveGestureListener as MoveListener

class MoveForwarder(val view: GestureView) : MoveListener {

    override fun onMove(detector: MoveGestureDetector, deltaX: Float, deltaY: Float): Boolean {
        view.lastX = detector.currentEvent.x
        view.lastY = detector.currentEvent.y

        // Ignore NaN deltas.
        if (!deltaX.isNaN() && !deltaY.isNaN()) {
            if (view.moveListener?.onMove(detector, deltaX, deltaY) == true) {
                return true
            }
        }
        return false
    }

    override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
        return view.moveListener?.onMoveBegin(detector) ?: false
    }

    override fun onMoveEnd(detector: MoveGestureDetector, vX: Float, vY: Float) {
        view.moveListener?.onMoveEnd(detector, vX, vY)
    }
}
