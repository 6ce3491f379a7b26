/*
 * Wraps the gesture manager so that each listener a caller registers is stored here and a
 * forwarder is registered with the base in its place. Detector callbacks pass through the
 * forwarders, which record shared state on this view (last pointer position, inProgress) before
 * delegating to the stored listener. The forwarders are created once and hold this view, so a
 * later set call only swaps the stored listener.
 */
package gesture

import android.content.Context
import android.view.ViewConfiguration
import com.mapbox.android.gestures.AndroidGesturesManager as BaseGestureView
import com.mapbox.android.gestures.MoveGestureDetector.OnMoveGestureListener as MoveListener
import com.mapbox.android.gestures.MultiFingerTapGestureDetector.OnMultiFingerTapGestureListener as MultiFingerTapListener
import com.mapbox.android.gestures.RotateGestureDetector.OnRotateGestureListener as RotateListener
import com.mapbox.android.gestures.StandardScaleGestureDetector.StandardOnScaleGestureListener as ScaleListener
import com.mapbox.android.gestures.ShoveGestureDetector.OnShoveGestureListener as ShoveListener
import com.mapbox.android.gestures.StandardGestureDetector.StandardOnGestureListener as TapListener

class GestureView(context: Context) : BaseGestureView(context) {

    val tapForwarder = TapForwarder(this)
    val moveForwarder = MoveForwarder(this)
    val multiFingerTapForwarder = MultiFingerTapForwarder(this)

    val rotateForwarder = RotateForwarder(this)
    val scaleForwarder = ScaleForwarder(this)
    val shoveForwarder = ShoveForwarder(this)

    var offsetX: Float = 0.toFloat()
    var offsetY: Float = 0.toFloat()

    /**
     * Set to true by the rotate, scale and shove forwarders when their gestures begin. None of the
     * forwarders clears it.
     */
    var inProgress: Boolean = false

    /**
     * Pending tap action, if any.
     */
    var pendingTapRunnable: Runnable? = null

    /**
     * The system touch slop for this context, in pixels.
     */
    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * The last pointer position reported by the move detector.
     */
    var lastX: Float? = null
    var lastY: Float? = null

    /**
     * Stays null until the matching setter runs. The forwarders treat a null listener as not
     * handled.
     */
    var tapListener: TapListener? = null

    var moveListener: MoveListener? = null

    var multiFingerTapListener: MultiFingerTapListener? = null

    var rotateListener: RotateListener? = null

    var scaleListener: ScaleListener? = null

    var shoveListener: ShoveListener? = null

    /**
     * Stores the caller's listener and passes the forwarder to the base, so replacing the listener
     * keeps the same forwarder registered.
     */
    override fun setMoveGestureListener(listener: MoveListener) {
        moveListener = listener
        super.setMoveGestureListener(moveForwarder)
    }

    override fun setMultiFingerTapGestureListener(listener: MultiFingerTapListener) {
        multiFingerTapListener = listener
        super.setMultiFingerTapGestureListener(multiFingerTapForwarder)
    }

    override fun setRotateGestureListener(listener: RotateListener) {
        rotateListener = listener
        super.setRotateGestureListener(rotateForwarder)
    }

    override fun setShoveGestureListener(listener: ShoveListener) {
        shoveListener = listener
        super.setShoveGestureListener(shoveForwarder)
    }

    override fun setStandardGestureListener(listener: TapListener) {
        tapListener = listener
        super.setStandardGestureListener(tapForwarder)
    }

    override fun setStandardScaleGestureListener(listener: ScaleListener) {
        scaleListener = listener
        super.setStandardScaleGestureListener(scaleForwarder)
    }

}
