/*
 * Handles a value from the routing behaviour, with kind choosing the handler: 0 takes a location,
 * 1 redraws the current maneuver line, 2 moves the maneuver list's current index, and 3 or higher
 * redraws waypoint markers from a list.
 */
package unnamed

import android.location.Location
import com.dalsatix.routing.TurnByTurnRoutingBehavior

/**
 * Observer callbacks of [TurnByTurnRoutingBehavior]; [kind] selects the handler.
 */
class TurnByTurnListener(val behavior: TurnByTurnRoutingBehavior, val kind: Int) :
  (Any?) -> Unit {
  override operator fun invoke(value: Any?) {
    when (kind) {
      // A null location is ignored; while following, the camera is updated before the provider
      // gets the new location.
      0 -> {
        (value as Location?)?.also { location ->
          if (behavior.followingLocation) behavior.updateCamera(false)
          behavior.myLocationDataProvider.setLocation(location)
        }
      }

      1 -> {
        val list = value as List<Nothing>?
        when (kind) {
          1 -> behavior.updateCurrentManeuverLine()

          else -> behavior.mapView.getMapboxMap().getStyle()?.let { behavior.updateWaypointMarkers(list!!, it) }
        }
      }

      2 -> {
        // The adapter is written only when the index changed.
        val index = value as Int?
        if (behavior.maneuverListAdapter?.currentManeuverIndex != index) behavior.maneuverListAdapter?.currentManeuverIndex = index as Int
      }

      else -> {
        // Markers are drawn only when the map returns a style.
        val list = value as List<Nothing>?
        when (kind) {
          1 -> behavior.updateCurrentManeuverLine()

          else -> behavior.mapView.getMapboxMap().getStyle()?.let { behavior.updateWaypointMarkers(list!!, it) }
        }
      }
    }
  }
}
