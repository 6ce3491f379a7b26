/*
 * A ScrollView that stops intercepting touches once two or more pointers are down, which leaves
 * multi-finger gestures to its child views.
 */
package com.dalsatix.uiUtil

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class SingleFingerScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when {
            // With one pointer, the normal ScrollView interception applies, so single-finger drags
            // still scroll.
            ev.pointerCount < 2 -> super.onInterceptTouchEvent(ev)
            else -> false
        }
    }
}
