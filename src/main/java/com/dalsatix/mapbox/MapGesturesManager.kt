/*
 * Sits between the map's gesture detectors and the listeners that callers register. Each setter
 * stores the caller's listener and hands the base manager a private relay instead, so every
 * callback passes through here and is forwarded, with false returned when no listener is set. The
 * standard relay tracks one touch sequence: it clears its scroll totals and gestureInProgress flag
 * on onDown and sums scroll distances afterward. While those totals exceed the touch slop and no
 * rotate, scale or shove has begun since the down, every scroll event runs breakLocationRunnable.
 * Move events with NaN distances are dropped before they reach the listener.
 */
package com.dalsatix.mapbox

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.MoveGestureDetector.OnMoveGestureListener
import com.mapbox.android.gestures.MultiFingerTapGestureDetector.OnMultiFingerTapGestureListener
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.android.gestures.RotateGestureDetector.OnRotateGestureListener
import com.mapbox.android.gestures.ShoveGestureDetector
import com.mapbox.android.gestures.ShoveGestureDetector.OnShoveGestureListener
import com.mapbox.android.gestures.StandardGestureDetector.StandardOnGestureListener
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector.StandardOnScaleGestureListener

import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.ActivityScoped

import javax.inject.Inject

import unnamed.MultiFingerTapRelay

/**
 * Gestures manager that forwards every gesture to the registered listeners and runs
 * [breakLocationRunnable] once a plain scroll moves past the touch slop.
 */
@ActivityScoped
class MapGesturesManager @Inject constructor(
    @ActivityContext context: Context
) : AndroidGesturesManager(context) {

    /**
     * Caller-supplied listeners; each is null until its setter runs, and the relays check for null
     * on every callback.
     */
    private var standardGestureListener: StandardOnGestureListener? = null
    private var moveGestureListener: OnMoveGestureListener? = null
    /**
     * Readable from outside, unlike its siblings; this manager is passed to MultiFingerTapRelay at
     * construction.
     */
    var multiFingerTapGestureListener: OnMultiFingerTapGestureListener? = null
        private set
    private var rotateGestureListener: OnRotateGestureListener? = null
    private var scaleGestureListener: StandardOnScaleGestureListener? = null
    private var shoveGestureListener: OnShoveGestureListener? = null

    /**
     * Platform touch slop in pixels, scaled for screen density; scroll totals must exceed it on
     * either axis before breakLocationRunnable runs.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Running scroll totals since the last onDown; each delta is truncated to Int before adding,
     * so deltas under one pixel add nothing, e.g. five scrolls of 0.9 px leave the total at 0.
     */
    private var totalScrollX = 0
    private var totalScrollY = 0
    /**
     * Invoked from onScroll; it may stay null, in which case scrolling only updates the totals.
     */
    var breakLocationRunnable: Runnable? = null
    /**
     * True once a rotate, scale or shove begins; only onDown sets it back to false, so the end
     * callbacks leave it set.
     */
    private var gestureInProgress = false

    override fun setMoveGestureListener(listener: OnMoveGestureListener) {
        moveGestureListener = listener
        // Registering the relay rather than the listener is what routes move events through the
        // NaN filter below.
        super.setMoveGestureListener(moveGestureRelay)
    }

    override fun setMultiFingerTapGestureListener(listener: OnMultiFingerTapGestureListener) {
        multiFingerTapGestureListener = listener
        super.setMultiFingerTapGestureListener(multiFingerTapRelay)
    }

    override fun setRotateGestureListener(listener: OnRotateGestureListener) {
        rotateGestureListener = listener
        super.setRotateGestureListener(rotateGestureRelay)
    }

    override fun setShoveGestureListener(listener: OnShoveGestureListener) {
        shoveGestureListener = listener
        super.setShoveGestureListener(shoveGestureRelay)
    }

    override fun setStandardGestureListener(listener: StandardOnGestureListener) {
        standardGestureListener = listener
        // The base manager only ever sees the relay, so the onDown and onScroll bookkeeping
        // happens before the caller's listener is told.
        super.setStandardGestureListener(standardGestureRelay)
    }

    override fun setStandardScaleGestureListener(listener: StandardOnScaleGestureListener) {
        scaleGestureListener = listener
        super.setStandardScaleGestureListener(scaleGestureRelay)
    }

    private val standardGestureRelay = object : StandardOnGestureListener {
        override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
            return standardGestureListener?.onDoubleTap(motionEvent) ?: false
        }

        override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
            return standardGestureListener?.onDoubleTapEvent(motionEvent) ?: false
        }

        override fun onDown(motionEvent: MotionEvent): Boolean {
            // Each new touch sequence starts clean, so earlier scrolls or multi-finger gestures do
            // not carry over.
            gestureInProgress = false
            totalScrollX = 0
            totalScrollY = 0

            return standardGestureListener?.onDown(motionEvent) ?: false
        }

        override fun onFling(
                event1: MotionEvent?,
                event2: MotionEvent,
                velocityX: Float,
                velocityY: Float
        ): Boolean {
            return standardGestureListener?.onFling(event1, event2, velocityX, velocityY) ?: false
        }

        override fun onLongPress(motionEvent: MotionEvent) {
            standardGestureListener?.onLongPress(motionEvent)
        }

        override fun onScroll(
                event1: MotionEvent?,
                event2: MotionEvent,
                distanceX: Float,
                distanceY: Float
        ): Boolean {
            // The sign does not matter here because the check below uses absolute values.
            totalScrollX += distanceX.toInt()
            totalScrollY += distanceY.toInt()

            // Example with a touch slop of 8: scroll deltas of 5 then 4 on X give totals of 5 and
            // 9, so the runnable runs on the second event and again on each later one while the
            // flag stays false.
            if (!gestureInProgress && (
                            Math.abs(totalScrollX) > touchSlop
                                    || Math.abs(totalScrollY) > touchSlop
                            )
            ) {
                breakLocationRunnable?.run()
            }

            // The caller's listener gets the original float distances, not the truncated ones.
            return standardGestureListener?.onScroll(event1, event2, distanceX, distanceY) ?: false
        }

        override fun onShowPress(motionEvent: MotionEvent) {
            standardGestureListener?.onShowPress(motionEvent)
        }

        override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
            return standardGestureListener?.onSingleTapConfirmed(motionEvent) ?: false
        }

        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
            return standardGestureListener?.onSingleTapUp(motionEvent) ?: false
        }
    }

    private val moveGestureRelay = object : OnMoveGestureListener {
        override fun onMove(detector: MoveGestureDetector, distanceX: Float, distanceY: Float): Boolean {
            // A NaN on either axis is reported as unhandled and never forwarded.
            if (!distanceX.isNaN() && !distanceY.isNaN()) {
                return moveGestureListener?.onMove(detector, distanceX, distanceY) ?: false
            }
            return false
        }

        override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
            return moveGestureListener?.onMoveBegin(detector) ?: false
        }

        override fun onMoveEnd(detector: MoveGestureDetector, velocityX: Float, velocityY: Float) {
            moveGestureListener?.onMoveEnd(detector, velocityX, velocityY)
        }
    }

    /**
     * Unlike the other relays, this one is a separate class built with this manager.
     */
    private val multiFingerTapRelay = MultiFingerTapRelay(this)

    private val rotateGestureRelay = object : OnRotateGestureListener {
        override fun onRotate(detector: RotateGestureDetector, rotationDegreesSinceLast: Float, rotationDegreesSinceFirst: Float): Boolean {
            return rotateGestureListener?.onRotate(detector, rotationDegreesSinceLast, rotationDegreesSinceFirst) ?: false
        }

        override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
            // Marks the sequence as multi-finger, so later scrolls in it no longer run
            // breakLocationRunnable.
            gestureInProgress = true
            return rotateGestureListener?.onRotateBegin(detector) ?: false
        }

        override fun onRotateEnd(detector: RotateGestureDetector, velocityX: Float, velocityY: Float, angularVelocity: Float) {
            rotateGestureListener?.onRotateEnd(detector, velocityX, velocityY, angularVelocity)
        }
    }

    private val scaleGestureRelay = object : StandardOnScaleGestureListener {
        override fun onScale(detector: StandardScaleGestureDetector): Boolean {
            return scaleGestureListener?.onScale(detector) ?: false
        }

        override fun onScaleBegin(detector: StandardScaleGestureDetector): Boolean {
            // Same suppression as for rotate.
            gestureInProgress = true
            return scaleGestureListener?.onScaleBegin(detector) ?: false
        }

        override fun onScaleEnd(detector: StandardScaleGestureDetector, velocityX: Float, velocityY: Float) {
            scaleGestureListener?.onScaleEnd(detector, velocityX, velocityY)
        }
    }

    private val shoveGestureRelay = object : OnShoveGestureListener {
        override fun onShove(detector: ShoveGestureDetector, deltaPixelsSinceLast: Float, deltaPixelsSinceStart: Float): Boolean {
            return shoveGestureListener?.onShove(detector, deltaPixelsSinceLast, deltaPixelsSinceStart) ?: false
        }

        override fun onShoveBegin(detector: ShoveGestureDetector): Boolean {
            // Same suppression as for rotate and scale.
            gestureInProgress = true
            return shoveGestureListener?.onShoveBegin(detector) ?: false
        }

        override fun onShoveEnd(detector: ShoveGestureDetector, velocityX: Float, velocityY: Float) {
            shoveGestureListener?.onShoveEnd(detector, velocityX, velocityY)
        }
    }
}
