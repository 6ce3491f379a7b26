package app.gesture2

import android.content.Context
import android.view.ViewConfiguration
import app.touch.TouchSlopListener

/**
 * scaledTouchSlop is in pixels for this context's density, and it is read once when the tracker is
 * built.
 */
class TouchSlopTracker(context: Context, val listener: TouchSlopListener) {

    /**
     * The scaled touch slop from [ViewConfiguration], used to decide when a touch is treated as a drag.
     */
    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * The initial X and Y location of the touch.
     */
    var initialX: Float = 0f
    var initialY: Float = 0f

    /**
     * Whether the touch is being treated as a drag.
     */
    var isDragging: Boolean = false
}
