/*
 * Relays scale callbacks to the view's scale listener, returning false when none is set.
 */
package gesture

import com.mapbox.android.gestures.StandardScaleGestureDetector as ScaleDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector.StandardOnScaleGestureListener as ScaleListener

class ScaleForwarder(val view: GestureView) : ScaleListener {

    override fun onScale(detector: ScaleDetector): Boolean {
        return view.scaleListener?.onScale(detector) ?: false
    }

    /**
     * Marks the view as in progress before delegating, whether or not a listener is registered and
     * whatever it returns.
     */
    override fun onScaleBegin(detector: ScaleDetector): Boolean {
        view.inProgress = true
        return view.scaleListener?.onScaleBegin(detector) ?: false
    }

    override fun onScaleEnd(detector: ScaleDetector, focusX: Float, focusY: Float) {
        view.scaleListener?.onScaleEnd(detector, focusX, focusY)
    }
}
