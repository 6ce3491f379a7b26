package gesture

import gestures.MultiFingerTapDetector
import gestures.MultiFingerTapListener

/**
 * Reads the view's listener on each event, so replacing it takes effect immediately. With no
 * listener set, this returns false.
 */
class MultiFingerTapForwarder(val view: GestureView) : MultiFingerTapListener {

    override fun onMultiFingerTap(detector: MultiFingerTapDetector, fingerCount: Int): Boolean {
        return view.multiFingerTapListener?.onMultiFingerTap(detector, fingerCount) ?: false
    }
}
