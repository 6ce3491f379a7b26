package app.maneuver

import com.dalsatix.directions.TrackDirectionManeuver

/**
 * Picks the maneuver to show from a maneuver and a routing flag; [mode] selects the rule.
 */
class ManeuverSelector(
  private val viewModel: DirectionsViewModel,
  private val mode: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(left: Any?, right: Any?): Any? {
        val maneuver = left as TrackDirectionManeuver?
        val flag = right as Boolean?
        return when (mode) {
            0 -> {
                // Only an explicit false shows the start maneuver; null or true keeps the current
                // or default one.
                if (flag == false) {
                    viewModel.routingController.startManeuver()
                } else {
                    maneuver ?: viewModel.routingController.defaultManeuver()
                }
            }
            else -> {
                // Rerouting overrides any maneuver; otherwise the input passes through, possibly
                // null.
                if (flag == true) viewModel.routingController.reroutingManeuver() else maneuver
            }
        }
    }
}
