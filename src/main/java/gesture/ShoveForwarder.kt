/*
 * Relays shove callbacks to the view's shove listener. Without a listener, begin and shove return
 * false and end does nothing.
 */
package gesture

import com.mapbox.android.gestures.ShoveGestureDetector as ShoveDetector
import com.mapbox.android.gestures.ShoveGestureDetector.OnShoveGestureListener as ShoveListener

class ShoveForwarder(val view: GestureView) : ShoveListener {

    override fun onShove(detector: ShoveDetector, deltaPixels: Float, deltaPixelsFirst: Float): Boolean {
        return view.shoveListener?.onShove(detector, deltaPixels, deltaPixelsFirst) ?: false
    }

    /**
     * Sets inProgress before asking the listener, so the flag is raised even when the shove is
     * declined.
     */
    override fun onShoveBegin(detector: ShoveDetector): Boolean {
        view.inProgress = true
        return view.shoveListener?.onShoveBegin(detector) ?: false
    }

    override fun onShoveEnd(detector: ShoveDetector, vX: Float, vY: Float) {
        view.shoveListener?.onShoveEnd(detector, vX, vY)
    }
}
