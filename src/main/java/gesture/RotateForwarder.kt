/*
 * Relays rotation callbacks to the view's rotate listener and returns false when none is set.
 */
package gesture

import com.mapbox.android.gestures.RotateGestureDetector as RotateDetector
import com.mapbox.android.gestures.RotateGestureDetector.OnRotateGestureListener as RotateListener

class RotateForwarder(val view: GestureView) : RotateListener {

    override fun onRotate(
        detector: RotateDetector, deltaAngle: Float, deltaAngleFirst: Float): Boolean {
        return view.rotateListener?.onRotate(detector, deltaAngle, deltaAngleFirst) ?: false
    }

    /**
     * inProgress is set before delegating, so it becomes true even when no listener exists or the
     * listener rejects the gesture.
     */
    override fun onRotateBegin(detector: RotateDetector): Boolean {
        view.inProgress = true
        return view.rotateListener?.onRotateBegin(detector) ?: false
    }

    override fun onRotateEnd(detector: RotateDetector, vX: Float, vY: Float, scale: Float) {
        view.rotateListener?.onRotateEnd(detector, vX, vY, scale)
    }
}
