/*
 * Forwards confirmed single taps and double taps from a GestureDetector to optional lambdas; a
 * null lambda means that kind of tap is ignored.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class GestureTapListener : GestureDetector.SimpleOnGestureListener {
    val singleTapListener: ((MotionEvent) -> Unit)?
    val doubleTapListener: ((MotionEvent) -> Unit)?

    constructor(
        singleTapListener: ((MotionEvent) -> Unit)?,
        doubleTapListener: ((MotionEvent) -> Unit)?
    ) : super() {
        this.singleTapListener = singleTapListener
        this.doubleTapListener = doubleTapListener
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        doubleTapListener?.invoke(event)
        // Evaluates to false whether or not a listener is set, so the detector is told the double
        // tap was not consumed; the single-tap handler below returns the same way.
        return doubleTapListener?.let { false } ?: false
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        singleTapListener?.invoke(event)
        return singleTapListener?.let { false } ?: false
    }
}
