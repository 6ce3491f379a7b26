/*
 * Handles a route-planning dialog button, with kind choosing the action and which ignored. Kind 0
 * re-enables and saves the edited track, tracks an analytics event and returns to the main
 * behavior; any other kind calls saveRoute(false).
 */
package unnamed

import android.content.DialogInterface
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior

class RoutePlanningClickListener(private val owner: RoutePlanningBehavior, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val routePlanningBehavior = owner
                routePlanningBehavior.editingTrack?.setEnabled(true)
                routePlanningBehavior.editingTrack?.save(true, true)
                routePlanningBehavior.analyticsController.track(RoutePlanningAnalyticsRunnable(routePlanningBehavior, 5))
                routePlanningBehavior.returnToMainBehavior()
            }
            else -> {
                owner.saveRoute(false)
            }
        }
    }
}
