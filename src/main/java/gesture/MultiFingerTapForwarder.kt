/*
 * Passes multi-finger taps and their finger count to the view's listener, returning false when
 * none is set.
 */
package gesture

import com.mapbox.android.gestures.MultiFingerTapGestureDetector as MultiFingerTapDetector
import com.mapbox.android.gestures.MultiFingerTapGestureDetector.OnMultiFingerTapGestureListener as MultiFingerTapListener

class MultiFingerTapForwarder(val view: GestureView) : MultiFingerTapListener {

    override fun onMultiFingerTap(detector: MultiFingerTapDetector, fingerCount: Int): Boolean {
        return view.multiFingerTapListener?.onMultiFingerTap(detector, fingerCount) ?: false
    }
}
