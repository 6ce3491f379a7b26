/*
 * Touch listener chosen by `kind`: kind 0 consumes every touch, and the others keep the parent
 * from intercepting the gesture while leaving the event to the view.
 */
package app.ui2

import android.view.MotionEvent
import android.view.View

class TouchInterceptListener(val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean = when (kind) {
        // Returning true swallows the event, so the view's own touch handling never runs.
        0 -> true
        1 -> {
            // Keep the parent from taking over the gesture
            v.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
        else -> {
            v.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
    }
}
