/*
 * Sends touches on a turn-by-turn overlay to the behavior's drag handler, with the dragged view
 * and its hidden offset chosen by mode.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import com.dalsatix.R
import com.dalsatix.routing.TurnByTurnRoutingBehavior

class TurnByTurnOverlayTouchListener(private val behavior: TurnByTurnRoutingBehavior, private val mode: Int) : View.OnTouchListener {
    // mode 0 drags the details drawer, otherwise the steps view
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                behavior.onDetailsDragged(behavior.app.mainActivity.resources.getDimension(R.dimen.hidden_details_drawer_offset), event, behavior.bindings.detailsDrawer)
            }
            else -> {
                val e = behavior.app.mainActivity.resources.getDimension(R.dimen.hidden_steps_view_offset)
                // The steps view offset is taken from its current height: a 400px view with a
                // 100px dimension gives 300. The drawer passes its dimension directly.
                behavior.onDetailsDragged(behavior.bindings.stepsView.height - e, event, behavior.bindings.stepsView)
            }
        }
        // Every touch is reported as consumed, whatever the mode.
        return true
    }

}
