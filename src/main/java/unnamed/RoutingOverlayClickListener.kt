/*
 * Handles two routing overlay buttons, chosen by index. Index 0 adds a waypoint at the current
 * location and slides in a confirmation banner with an undo button, which slides back out on its
 * own. Any other index opens the map menu.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import com.dalsatix.routing.TurnByTurnRoutingBehavior

internal class RoutingOverlayClickListener(private val behavior: TurnByTurnRoutingBehavior, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> behavior.run {
                // If no waypoint is created (null), nothing is tracked or animated.
                turnByTurnViewModel
                    .createWaypointAtCurrentLocation()?.also { waypoint ->
                        analyticsController.track(AnalyticsEvent(23))
                        // The root width serves as the off-screen offset. For example, a root 1080
                        // px wide starts the banner at translationX 1080 and slides it to 0.
                        val defaultOffset = bindings.root.width.toFloat()
                        this.bindings.waypointAddedNotification.translationX = defaultOffset
                        this.bindings.waypointAddedNotification.visibility = View.VISIBLE
                        ObjectAnimator
                            .ofFloat(
                                bindings.waypointAddedNotification,
                                "translationX",
                                defaultOffset,
                                0f
                            )
                            .also { animation ->
                                val automaticAnimation = ObjectAnimator
                                    .ofFloat(
                                        bindings.waypointAddedNotification,
                                        "translationX",
                                        0f,
                                        defaultOffset
                                    ).apply { startDelay = 3000L }
                                // Both animators start together, and the 3000 ms startDelay holds
                                // the slide-out until three seconds after the start.
                                animation.start()
                                automaticAnimation.start()

                                // The undo listener receives the new waypoint and the pending
                                // slide-out animator.
                                bindings.waypointUndoButton.setOnClickListener(
                                    IndexedClickListener(behavior, 3, waypoint, automaticAnimation)
                                )
                            }
                    }
            }
            else -> behavior.run { app.mainActivity.showMapMenu() }
        }
    }
}
