package app.util3

import com.dalsatix.android.gaiagps.pro.R

/**
 * The units UnitFormatter.formatWithUnit formats a distance in. radioId is the unit's button in the
 * measure tool's unit list (measure_overlay_metric_units / measure_overlay_imperial_units), 0 for a
 * unit that list does not offer; measurementUnits is the value sent with ampli.changeMeasureUnits.
 */
enum class DistanceUnit(val radioId: Int, val measurementUnits: String) {
    FEET_AUTO(0, "feet"),
    METRIC_AUTO(R.id.measure_unit_meters, "meters"),
    IMPERIAL_AUTO(R.id.measure_unit_feet, "feet"),
    YARDS_AUTO(R.id.measure_unit_yards, "yards"),
    NAUTICAL_AUTO(0, "nautical miles"),
    KILOMETERS_AUTO(R.id.measure_unit_kilometers, "kilometers"),
    MILES_AUTO(R.id.measure_unit_miles, "miles"),
}
