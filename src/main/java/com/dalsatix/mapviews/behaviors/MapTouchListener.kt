/*
 * Passes every touch to the behavior's dismiss handler and returns false, so the view still
 * handles the event.
 */
package com.dalsatix.mapviews.behaviors

import android.view.MotionEvent
import android.view.View

class MapTouchListener(val behavior: MapBehavior) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        behavior.onTouchDismiss(event)
        return false
    }
}
