/*
 * Formats areas, lengths, elevations and durations for display, choosing metric or imperial units
 * on every call. Each quantity has a list of configs ordered by ascending step. selectScale picks
 * the last config whose step is at or below the absolute value. formatWithUnits then multiplies
 * the original SI value by that config's factor, formats it, and optionally wraps it in a plural
 * resource. For imperial lists, the step is compared against the value already converted to feet
 * or square feet.
 */
package com.dalsatix.util

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.dalsatix.MapApplication
import com.dalsatix.R
import java.text.DecimalFormat
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import unnamed.isMetricUnits

/**
 * The scale and list objects are lazy, so each is built on first use and then shared by later
 * calls on this singleton.
 */
@Singleton
class ConversionUtils @Inject constructor() {
    private val metersToMilesScale by lazy {
        ConversionScale(
            factor = M_TO_MI, unitResId = R.string.unit_miles, quantityResId = R.plurals.quantity_miles
        )
    }
    private val metersToFeetScale by lazy {
        ConversionScale(
            factor = M_TO_FT, unitResId = R.string.unit_feet, quantityResId = R.plurals.quantity_feet
        )
    }
    private val metersToMetersScale by lazy {
        ConversionScale(
            factor = NO_CONVERSION, unitResId = R.string.unit_meters, quantityResId = R.plurals.quantity_meters
        )
    }
    private val metersToKilometersScale by lazy {
        ConversionScale(
            factor = M_TO_KM,
            unitResId = R.string.unit_kilometers,
            quantityResId = R.plurals.quantity_kilometers
        )
    }
    private val squareMetersToAcresScale by lazy {
        ConversionScale(
            factor = SQM_TO_ACRES, unitResId = R.string.unit_acres, quantityResId = R.plurals.quantity_acres
        )
    }
    private val squareMetersToSquareMetersScale by lazy {
        ConversionScale(
            factor = NO_CONVERSION, unitResId = R.string.unit_sqm, quantityResId = R.plurals.quantity_sqm
        )
    }
    private val squareMetersToHectaresScale by lazy {
        ConversionScale(
            factor = SQM_TO_HECTARES,
            unitResId = R.string.unit_hectares,
            quantityResId = R.plurals.quantity_hectares
        )
    }
    private val squareMetersToSquareFeetScale by lazy {
        ConversionScale(
            factor = SQM_TO_SQFT, unitResId = R.string.unit_sqft, quantityResId = R.plurals.quantity_sqft
        )
    }
    /**
     * These steps are in square feet, because callers convert before selecting. For example, 2000
     * m² is 21527.8 sq ft, which is at least 20000, so it displays as acres: 2000 × 0.000247105
     * shows as "0.49".
     */
    private val sqmToSqFtList by lazy {
        mutableListOf(
            ConversionScaleConfig(
                step = 0.0,
                conversionScale = squareMetersToSquareFeetScale
            ),
            ConversionScaleConfig(
                step = 20000.0,
                conversionScale = squareMetersToAcresScale,
                format = "###,##0.00"
            )
        )
    }

    /**
     * These steps are in square metres. At 40000 m² the display switches to hectares, shown as
     * "4.00".
     */
    private val sqmToAreaList by lazy {
        mutableListOf(
            ConversionScaleConfig(
                step = 0.0,
                conversionScale = squareMetersToSquareMetersScale,
                format = "#####"
            ),
            ConversionScaleConfig(
                step = 40000.0,
                conversionScale = squareMetersToHectaresScale,
                format = "##0.00"
            ),
        )
    }
    /**
     * For example, 1599 m shows as "1,599.0" in metres, and 1600 m shows as "1.6" in kilometres.
     */
    private val mToList by lazy {
        mutableListOf(
            ConversionScaleConfig(
                step = 0.0,
                conversionScale = metersToMetersScale
            ),
            ConversionScaleConfig(
                step = 1600.0,
                conversionScale = metersToKilometersScale
            ),
        )
    }
    /**
     * This list has only one entry, so metric elevation is always shown in metres, however large
     * the value.
     */
    private val metricElevationContainer by lazy {
        mutableListOf(
            ConversionScaleConfig(
                step = 0.0,
                conversionScale = metersToMetersScale
            )
        )
    }
    /**
     * The 1600 step is in feet. For example, 1000 m is 3280.84 ft, so it displays as miles: 1000 ×
     * 0.000621371 shows as "0.621".
     */
    private val mtToFtElevationList by lazy {
        mutableListOf(
            ConversionScaleConfig(
                step = 0.0,
                conversionScale = metersToFeetScale
            ),
            ConversionScaleConfig(
                conversionScale = metersToMilesScale,
                step = 1600.0,
                format = "#0.0##"
            ),
        )
    }
    private val mtToFtList by lazy {
        mutableListOf(
            ConversionScaleConfig(
                step = 0.0,
                conversionScale = metersToFeetScale
            ),
            ConversionScaleConfig(
                conversionScale = metersToMilesScale,
                step = 1600.0,
                format = "#0.0##"
            ),
        )
    }

    fun formatArea(includeUnits: Boolean, squareMeters: Double?): String? {
        return squareMeters?.let {
            // The imperial branch selects a scale using square feet but passes the original square
            // metres to formatWithUnits, which applies the chosen factor itself.
            if (isMetric)
                formatWithUnits(selectScale(sqmToAreaList, squareMeters), includeUnits, squareMeters)
            else
                formatWithUnits(selectScale(sqmToSqFtList, (squareMeters * SQM_TO_SQFT) ), includeUnits, squareMeters)
        }
    }

    @StringRes
    fun getAreaUnit(squareMeters: Double?): Int {
        // The same selection as formatArea is used, but only the unit's string resource is
        // returned. A null input gives -1.
        return squareMeters?.let {
            if (isMetric)
                selectScale(sqmToAreaList, squareMeters).conversionScale.unitResId
            else
                selectScale(sqmToSqFtList, (squareMeters * SQM_TO_SQFT) ).conversionScale.unitResId
        } ?: -1
    }

    /**
     * These are fixed English words, not resources, chosen from the same metric setting.
     */
    val distanceUnits: String
        get() = if (isMetric) "kilometers" else "miles"

    fun formatElevation(includeUnits: Boolean, meters: Float?): String? {
        return meters?.let {
            if (isMetric)
                // Both branches pass metres as a Double to formatWithUnits. Only the imperial
                // branch converts to feet for selecting the scale.
                formatWithUnits(selectScale(metricElevationContainer, meters.toDouble()), includeUnits, meters.toDouble())
            else
                formatWithUnits(selectScale(mtToFtElevationList, (meters * M_TO_FT) ), includeUnits, meters.toDouble())
        }
    }

    @StringRes
    fun getElevationUnit(meters: Float?): Int {
        // A null input returns -1 instead of a resource ID.
        return meters?.let {
            if (isMetric)
                selectScale(metricElevationContainer, meters.toDouble()).conversionScale.unitResId
            else
                selectScale(mtToFtElevationList, (meters * M_TO_FT) ).conversionScale.unitResId
        } ?: -1
    }

    fun formatLength(includeUnits: Boolean, meters: Double?): String? {
        return meters?.let {
            if (isMetric)
                formatWithUnits(selectScale(mToList, meters), includeUnits, meters)
            else
                formatWithUnits(selectScale(mtToFtList, (meters * M_TO_FT) ), includeUnits, meters)
        }
    }

    /**
     * For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds for the time_format
     * resource.
     */
    fun formatTime(seconds: Int?): String? {
        return seconds?.let {
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val remainingSeconds = (seconds % 3600) % 60
            MapApplication.getInstance().resources.getString(R.string.time_format, hours, minutes, remainingSeconds)
        }
    }

    /**
     * This is re-read on every access, so a change in the unit setting affects the next format
     * call.
     */
    val isMetric: Boolean
        get() = isMetricUnits()

    /**
     * ConversionScaleConfig defines the conversion applied to values from [step] up to the step of the next config.
     *
     * @property [step] Value >= for which [conversionScale] units are applied
     * @property [conversionScale] [ConversionScale] to apply between this [step] and the next
     * @property [format] String passed to [DecimalFormat] to display the value
     */
    private data class ConversionScaleConfig(
        val step: Double = 0.0, val conversionScale: ConversionScale, val format: String = "#,##0.0##",
    )

    /**
     * A ConversionScale defines the values for converting from SI base units to the displayed units.
     *
     * @property [factor] The multiplication factor from the SI base unit to the displayed unit.
     * @property [unitResId] The string resource ID to describe the unit at an individual value.
     * @property [quantityResId] The plural string resource ID used to display the value together with its unit.
     */
    private data class ConversionScale(val factor: Double, @StringRes val unitResId: Int, @PluralsRes val quantityResId: Int)

    companion object {
        // Converting square meters to square feet
        const val SQM_TO_SQFT = 10.7639

        // ..to hectares
        const val SQM_TO_HECTARES = .0001

        // ..to acres
        const val SQM_TO_ACRES = 0.000247105

        // Converting meters to feet
        const val M_TO_FT = 3.28084

        // ..to nautical miles
        const val M_TO_NMI = 0.000539957

        // ..to kilometers
        const val M_TO_KM = .001

        // ..to miles
        const val M_TO_MI = 0.000621371

        const val NO_CONVERSION = 1.0

        // The result depends on each list starting at step 0.0 and being ordered by step. The sign
        // is dropped first, so negative values use the same thresholds as positive ones.
        private fun selectScale(scales: List<ConversionScaleConfig>, value: Double): ConversionScaleConfig {
            val numToCheck = abs(value)
            return scales.last { it.step <= numToCheck }
        }

        private fun formatWithUnits(
            formatConfig: ConversionScaleConfig, includeUnits: Boolean, value: Double
        ): String {
            // The value must be in SI base units, because only the chosen factor converts it.
            val convertedValue = value * formatConfig.conversionScale.factor
            val formatter = DecimalFormat(formatConfig.format)
            var formattedValue = formatter.format(convertedValue)
            if (includeUnits) {
                // The plural quantity comes from the formatted text. "1.0" gives 1 (singular) and
                // any other "1.x" gives 2. Everything else uses the truncated number, so 0.621
                // gives 0 and "1,599.0" gives 1599. The formatted string itself is passed as the
                // format argument.
                formattedValue = MapApplication.getInstance().resources.getQuantityString(
                    formatConfig.conversionScale.quantityResId, if (Regex("^1\\.0+$").matches(formattedValue)) {
                        1
                    } else if (Regex("^1\\.\\d+$").matches(formattedValue)) {
                        2
                    } else {
                        convertedValue.toInt()
                    }, formattedValue
                )
            }
            return formattedValue
        }
    }
}
