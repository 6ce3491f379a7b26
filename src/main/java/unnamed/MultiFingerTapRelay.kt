package unnamed

import com.dalsatix.mapbox.MapGesturesManager
import com.mapbox.android.gestures.MultiFingerTapGestureDetector
import com.mapbox.android.gestures.MultiFingerTapGestureDetector.OnMultiFingerTapGestureListener

/**
 * Reads the manager's listener on each event, so replacing it takes effect immediately. With no
 * listener set, this returns false.
 */
class MultiFingerTapRelay(val manager: MapGesturesManager) : OnMultiFingerTapGestureListener {

    override fun onMultiFingerTap(detector: MultiFingerTapGestureDetector, pointersCount: Int): Boolean {
        return manager.multiFingerTapGestureListener?.onMultiFingerTap(detector, pointersCount) ?: false
    }
}
