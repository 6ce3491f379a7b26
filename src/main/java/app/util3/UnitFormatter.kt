/*
 * Turns distances, elevations and areas into display text, choosing metric or imperial units from
 * settingsController. Each ConversionScaleList is a set of tiers. findScale compares the value,
 * multiplied into the list's unit, against each tier's step and picks the highest tier reached.
 * formatValue then multiplies the original value by that tier's scale conversion and formats it
 * with the tier's DecimalFormat pattern. When asked, it wraps the result in the scale's plural
 * string. All scales and tier lists are lazy and built on first use.
 */
package app.util3

import app.support2.SettingsStore
import com.dalsatix.MapApplication
import java.text.DecimalFormat
import kotlin.math.abs

class UnitFormatter(
    internal val settingsController: SettingsStore,
) {
    val metersScale: ConversionScale by lazy { Meters }
    private val yardsScale: ConversionScale by lazy { Yards }
    val kilometersScale: ConversionScale by lazy { Kilometers }
    /**
     * Elevation tiers: for example, 50 is compared as about 164 after multiplying by 3.28084,
     * reaching step 100, so it is shown with no decimals.
     */
    private val feetElevationScales: ConversionScaleList by lazy {
        ConversionScaleList(
            ConversionScaleConfig(Feet, "#,##0.#", 0),
            ConversionScaleConfig(Feet, "#,###", 100),
            ConversionScaleConfig(Feet, "#,###,###", 1000),
        )
    }
    private val metersElevationScales: ConversionScaleList by lazy {
        ConversionScaleList(
            ConversionScaleConfig(Meters, "#,##0.#", 0),
            ConversionScaleConfig(Meters, "#,###", 100),
            ConversionScaleConfig(Meters, "#,###,###", 1000),
        )
    }

    val milesScale: ConversionScale by lazy { Miles }
    val feetScale: ConversionScale by lazy { Feet }
    /**
     * Compared against the distance as given: 250 reaches step 100 and keeps one decimal, while
     * 12,000 reaches step 10000 and shows none.
     */
    private val metersDistanceScales: ConversionScaleList by lazy {
        ConversionScaleList(
            ConversionScaleConfig(Meters, "#,##0.#", 0),
            ConversionScaleConfig(Meters, "#,###.#", 100),
            ConversionScaleConfig(Meters, "#,###", 1000),
            ConversionScaleConfig(Meters, "#,###,###", 10000),
        )
    }
    /**
     * Compared after multiplying by 0.001: 750 becomes 0.75 and stays at step 0 with up to three
     * decimals, while 2,500 becomes 2.5 and reaches step 1 with one decimal.
     */
    private val kilometersScales: ConversionScaleList by lazy {
        ConversionScaleList(
            ConversionScaleConfig(Kilometers, "#,##0.###", 0),
            ConversionScaleConfig(Kilometers, "#,##0.#", 1),
            ConversionScaleConfig(Kilometers, "#,###", 10),
            ConversionScaleConfig(Kilometers, "#,###,###", 1000),
        )
    }
    /**
     * Compared after multiplying by 0.000621371: 1,000 becomes about 0.62 and stays at step 0,
     * shown with up to three decimals.
     */
    private val milesScales: ConversionScaleList by lazy {
        ConversionScaleList(
            ConversionScaleConfig(Miles, "#,##0.###", 0),
            ConversionScaleConfig(Miles, "#,###.#", 1),
            ConversionScaleConfig(Miles, "#,###", 100),
            ConversionScaleConfig(Miles, "#,###,###", 1000),
        )
    }
    private val feetScales: ConversionScaleList by lazy {
        ConversionScaleList(
            ConversionScaleConfig(Feet, "#,##0.#", 0),
            ConversionScaleConfig(Feet, "#,###.#", 100),
            ConversionScaleConfig(Feet, "#,###", 1000),
            ConversionScaleConfig(Feet, "#,###,###", 2500),
        )
    }

    private val nauticalScales: ConversionScaleList by lazy {
        ConversionScaleList(
            ConversionScaleConfig(NauticalMiles, "#,##0.###", 0),
            ConversionScaleConfig(NauticalMiles, "#,##0.#", 1),
            ConversionScaleConfig(NauticalMiles, "#,###", 10),
            ConversionScaleConfig(NauticalMiles, "#,###,###", 1000),
        )
    }
    private val yardScales: ConversionScaleList by lazy {
        ConversionScaleList(
            ConversionScaleConfig(Yards, "#,##0.#", 0),
            ConversionScaleConfig(Yards, "#,###.#", 10),
            ConversionScaleConfig(Yards, "#,###", 100),
            ConversionScaleConfig(Yards, "#,###,###", 1000),
        )
    }
    private val feetSpeedScales: ConversionScaleList by lazy {
        ConversionScaleList(
            ConversionScaleConfig(Feet, "#,##0.#", 0),
            ConversionScaleConfig(Feet, "#,###.#", 100),
            ConversionScaleConfig(Feet, "#,###", 1000),
            ConversionScaleConfig(Feet, "#,###,###", 2500),
        )
    }

    // Area scales read by ScaleFactory: its metric list steps from square metres to hectares at
    // 10,000 m², its imperial list from square feet to acres at 43,560 ft².
    private val hoursScale: ConversionScale by lazy { SquareMeters }
    private val minutesScale: ConversionScale by lazy { Acres }
    private val secondsScale: ConversionScale by lazy { Hectares }
    private val daysScale: ConversionScale by lazy { SquareFeet }

    private val squareFeetScales: ConversionScaleList by lazy {
        ConversionScaleList(
            ConversionScaleConfig(SquareFeet, "#,##0.#", 0),
            ConversionScaleConfig(SquareFeet, "#,###", 100),
            ConversionScaleConfig(SquareFeet, "#,###", 10000),
            ConversionScaleConfig(SquareFeet, "#,###,###", 1000000),
        )
    }
    private val squareMetersScales: ConversionScaleList by lazy {
        ConversionScaleList(
            ConversionScaleConfig(SquareMeters, "#,##0.#", 0),
            ConversionScaleConfig(SquareMeters, "#,###.#", 100),
            ConversionScaleConfig(SquareMeters, "#,###", 10000),
            ConversionScaleConfig(SquareMeters, "#,###,###", 1000000),
        )
    }

    /**
     * Fixed English words chosen from the same metric setting as the formatters, not localized
     * resources.
     */
    val distanceUnitName: String
        get() = if (settingsController.isMetricUnits()) "kilometers" else "miles"

    /**
     * Null passes through as null. Tiers are chosen from the area as given when metric, and from
     * the area times 10.7639 otherwise. formatValue always receives the unmultiplied area and
     * applies the chosen scale's own conversion.
     */
    fun formatArea(area: Double?, withUnit: Boolean): String? {
        return if (area == null) {
            null
        } else {
            formatValue(
                if (settingsController.isMetricUnits()) {
                    squareMetersScales.findScale(area)
                } else {
                    squareFeetScales.findScale(area * 10.7639)
                },
                withUnit,
                area,
            )
        }
    }

    /**
     * Follows the formatArea pattern, with 3.28084 as the imperial multiplier for picking the
     * tier; the Float is widened to Double before formatting.
     */
    fun formatElevation(elevation: Float?, withUnit: Boolean): String? {
        return if (elevation == null) {
            null
        } else {
            formatValue(
                if (settingsController.isMetricUnits()) {
                    metersElevationScales.findScale(elevation.toDouble())
                } else {
                    feetElevationScales.findScale(elevation * 3.28084)
                },
                withUnit,
                elevation.toDouble(),
            )
        }
    }

    /**
     * Each branch multiplies only for the findScale lookup and hands formatValue the original
     * distance, so the tier's scale does the unit conversion. The when has no else, so every
     * DistanceUnit value must keep a branch here.
     */
    fun formatWithUnit(withUnit: Boolean, distance: Double?, unitType: DistanceUnit): String? {
        return if (distance == null) {
            null
        } else {
            when (unitType) {
                DistanceUnit.FEET_AUTO -> formatValue(
                    feetSpeedScales.findScale(distance * 3.28084),
                    withUnit,
                    distance,
                )

                DistanceUnit.METRIC_AUTO -> formatValue(
                    metersDistanceScales.findScale(distance),
                    withUnit,
                    distance,
                )

                DistanceUnit.IMPERIAL_AUTO -> formatValue(
                    feetScales.findScale(distance * 3.28084),
                    withUnit,
                    distance,
                )

                DistanceUnit.YARDS_AUTO -> formatValue(
                    yardScales.findScale(distance * 1.09361),
                    withUnit,
                    distance,
                )

                DistanceUnit.NAUTICAL_AUTO -> formatValue(
                    nauticalScales.findScale(distance * 0.000539957),
                    withUnit,
                    distance,
                )

                DistanceUnit.KILOMETERS_AUTO -> formatValue(
                    kilometersScales.findScale(distance * 0.001),
                    withUnit,
                    distance,
                )

                DistanceUnit.MILES_AUTO -> formatValue(
                    milesScales.findScale(distance * 0.000621371),
                    withUnit,
                    distance,
                )
            }
        }
    }

    companion object {
        // Picks the last config whose step does not exceed the magnitude of the value
        internal fun ConversionScaleList.findScale(value: Double): ConversionScaleConfig {
            // A NaN value satisfies no step, so last throws NoSuchElementException; negative
            // values use their magnitude, so -250 picks the same tier as 250.
            val absoluteValue = abs(value)
            return this.last { it.step <= absoluteValue }
        }

        internal fun formatValue(
            scale: ConversionScaleConfig,
            withUnit: Boolean,
            value: Double,
        ): String {
            // The chosen scale decides the unit: the value times its conversion is what gets
            // formatted, whatever multiplier picked the tier.
            val conversionFactor = scale.conversionScale.conversion
            val scaledConversion = value * conversionFactor

            // DecimalFormat uses the default locale's separators and rounds half-even, so 2.25
            // under "#,##0.#" becomes "2.2".
            val formatted = DecimalFormat(scale.format).format(scaledConversion)

            return if (withUnit) {
                // Requires MapApplication.instance to be set; the formatted text is passed as the
                // format argument of the plural string.
                MapApplication.instance.resources.getQuantityString(
                    scale.conversionScale.pluralsResourceId,
                    when {
                        // The quantity picks the plural form: text such as "1.5" gives 2 so that a
                        // plural is used. Otherwise the value is truncated, so 0.8 gives 0 and 3.7
                        // gives 3.
                        formatted.matches(Regex("^1\\.0+$")) -> 1
                        formatted.matches(Regex("^1\\.\\d+$")) -> 2
                        else -> scaledConversion.toInt()
                    },
                    formatted,
                )
            } else {
                formatted
            }
        }

        @JvmStatic
        fun formatDefault(formatter: UnitFormatter, withUnit: Boolean, distance: Double?): String? {
            return formatter.formatWithUnit(
                withUnit,
                distance,
                if (formatter.settingsController.isMetricUnits()) {
                    DistanceUnit.METRIC_AUTO
                } else {
                    DistanceUnit.IMPERIAL_AUTO
                },
            )
        }
    }
}
