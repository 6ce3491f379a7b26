/*
 * Click handler for the turn-by-turn screen, chosen by mode. Mode 0 creates a waypoint at the view
 * model's current location. It launches a WaypointDeleteTask for it on the IO dispatcher, appends
 * the waypoint to pendingUpdates and publishes that list. It then slides the footer card in and
 * back out, with the secondary button wired to the new waypoint and the slide-out animator. Any
 * other mode opens the map menu.
 */
package app.maneuver

import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.ampli
import app.data.WaypointDeleteTask
import app.element.ElementClickListener
import com.dalsatix.locations.Waypoint
import vq.CoroutineLauncher

class NavigationClickListener(
    private val fragment: TurnByTurnRoutingBehavior,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(mode) {
            0 -> {
                val viewModel = fragment.viewModel
                val deletedWaypoint = viewModel.pendingUpdates
                val location = viewModel.locationLiveData.value
                var waypoint: Waypoint? = null
                // Without a known location no waypoint is made, and the rest of this branch does
                // nothing.
                if (location != null) {
                    waypoint = Waypoint()
                    waypoint.location = location
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        viewModel.ioDispatcher,null,
                        WaypointDeleteTask(waypoint,null,1),
                        2
                        )
                    deletedWaypoint.add(waypoint)
                    viewModel.distanceLiveData.value = deletedWaypoint
                }
                if (waypoint != null) {
                    ampli.turnByTurnCreateWaypoint()
                    // The card starts offset by the root's full width, just off the right edge,
                    // and animates to 0.
                    val deleteButtonWidth: Float = fragment.bindings.root.width.toFloat()
                    fragment.bindings.footerCard.translationX = deleteButtonWidth
                    fragment.bindings.footerCard.setVisibility(View.VISIBLE)
                    val swipeNotClicked =
                        ObjectAnimator.ofFloat(fragment.bindings.footerCard, "translationX", deleteButtonWidth, 0f)
                    val undoDeleteWaypoint =
                        ObjectAnimator.ofFloat(fragment.bindings.footerCard, "translationX", 0f, deleteButtonWidth)
                    // Both animators start at once; the 3000 ms start delay holds back the
                    // slide-out, so the card stays shown until three seconds after the click.
                    undoDeleteWaypoint.startDelay = 3000L
                    swipeNotClicked.start()
                    undoDeleteWaypoint.start()
                    fragment.bindings.secondaryButton.setOnClickListener(
                        ElementClickListener(
                            fragment,
                            waypoint, undoDeleteWaypoint, 3
                        )
                    )
                }
            }
            else -> fragment.host.mainActivity.openMapMenu()
        }
    }
}
