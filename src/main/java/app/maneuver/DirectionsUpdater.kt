package app.maneuver

import android.location.Location
import app.util3.UnitFormatter
import app.util.UnitUtils
import com.dalsatix.directions.TrackDirectionManeuver
import java.util.Calendar

/**
 * Maps routing values to display values for [DirectionsViewModel]; [mode] selects the mapping.
 */
class DirectionsUpdater(
  private val viewModel: DirectionsViewModel,
  private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            // Current maneuver, or the controller's default one
            0 -> {
                // A null maneuver is replaced by the controller's default one.
                input as TrackDirectionManeuver?
                    ?: viewModel.routingController.defaultManeuver()
            }
            // Distance text; while not running the route distance is shown
            1 -> {
                var distance = input as Double?
                if (viewModel.routingController.isRunning.value == false) {
                    // Only an explicit false swaps in the route distance; a null running state
                    // keeps the input.
                    distance = viewModel.routingController.routeDistance.value as Double?
                }
                // A missing distance is formatted as 0.0.
                UnitUtils.getRoundedDistanceString(distance ?: 0.0, true, 1, true)
            }
            // Distance text, also publishing the unit label
            2 -> {
                val distance = input as Double? ?: 0.0
                // Unit and number come from the same distance, so the published label matches the
                // returned text.
                val unitRes = UnitUtils.getDistanceUnitRes(distance)
                viewModel.mutableDistance.setValue(viewModel.app.getString(unitRes))
                UnitUtils.getRoundedDistanceString(distance, false, 1, true)
            }
            // Arrival time from the remaining seconds, also publishing AM/PM
            3 -> {
                val seconds = input as Double?
                val calendar = Calendar.getInstance()
                // Seconds are truncated, so 90.7 becomes 90 and arrival shows 1 min 30 s from now;
                // null gives the current time.
                calendar.add(Calendar.SECOND, seconds?.toInt() ?: 0)
                val time = calendar.time
                // Both parts are formatted from one instant so the clock and AM/PM agree.
                viewModel.mutableTime.setValue(DirectionsViewModel.amPmFormat.format(time))
                DirectionsViewModel.timeFormat.format(time)
            }
            // Elevation text from the location, also publishing the unit label
            else -> {
                val location = input as Location?
                val altitude = location?.altitude?.toFloat() ?: 0f
                val units = viewModel.conversionUtils
                // The unit is picked on the converted value, so 1000 m picks from the imperial
                // units at 3280.84.
                val labelRes = (if (units.settings.isMetric()) {
                    UnitFormatter.bestUnit(units.metricUnits, altitude.toDouble())
                } else {
                    // meters to feet
                    UnitFormatter.bestUnit(units.imperialUnits, altitude * 3.28084)
                }).unit.labelRes
                viewModel.mutableInstruction.setValue(viewModel.app.getString(labelRes))
                viewModel.conversionUtils.formatElevation(altitude.toDouble(), false) ?: ""
            }
        }
    }
}
