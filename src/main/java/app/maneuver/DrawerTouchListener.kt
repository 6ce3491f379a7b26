/*
 * Forwards every touch event to the fragment's drawer handling, picking the view and offset by
 * mode. Mode 0 drags the details drawer with its collapsed offset. Any other mode drags the steps
 * view with an offset of its height minus the maximum drawer offset.
 */
package app.maneuver

import android.view.MotionEvent
import android.view.View

class DrawerTouchListener(
    private val fragment: TurnByTurnRoutingBehavior,
    private val mode: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(mode) {
            0 -> {
                val detailsDrawer = fragment.bindings.detailsDrawer
                val collapsedOffset: Float = fragment.collapsedOffset.value
               fragment.handleDrawerTouch(event, detailsDrawer, collapsedOffset)
            }
            else -> {
                val stepsView = fragment.bindings.stepsView
                val expandedOffset: Float =
                    stepsView.height - fragment.maxDrawerOffset.value
                fragment.handleDrawerTouch(event, stepsView, expandedOffset)
            }
        }

        // Every event is reported as consumed.
        return true
    }

}
