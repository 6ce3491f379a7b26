/*
 * Labels elevation axis values as rounded whole numbers, with tick spacing picked from increments
 * of 20 up to 20000, and shows the meters or feet unit name in place of the lowest tick.
 */
package com.dalsatix.widget.charts.formatters

import android.content.Context
import com.dalsatix.R
import com.dalsatix.util.ConversionUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.round

class ElevationValueFormatter @Inject constructor(
    @ApplicationContext val context: Context,
    private val conversionUtils: ConversionUtils,
) : SpacedValueFormatter(intArrayOf(20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000).map { it.toFloat() }.toFloatArray()) {
    // The caller sets this to the axis floor; while it is null, zero acts as the floor.
    var axisMinimum: Float? = null

    override fun getFormattedValue(value: Float): String {
        // A value at or under the floor shows the unit name instead of a number: with axisMinimum
        // 100, a tick at 100 reads as the unit and one at 250.4 reads 250.
        return if (value <= (axisMinimum ?: 0f)) {
            context.getString(
                if (conversionUtils.isMetric)
                    R.string.length_meters_unit
                else
                    R.string.length_feet_unit
            )
        }
        else {
            "${round(value).toInt()}"
        }
    }
}
