/*
 * Labels short-distance axis values as grouped whole numbers, with tick spacing picked from
 * increments of 10 up to 1000. Values at or below zero show the meters or feet unit name instead.
 */
package com.dalsatix.widget.charts.formatters

import android.content.Context
import com.dalsatix.R
import com.dalsatix.util.ConversionUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import javax.inject.Inject

class SmallDistanceValueFormatter @Inject constructor(
    @ApplicationContext val context: Context,
    private val conversionUtils: ConversionUtils,
) : SpacedValueFormatter(intArrayOf(10, 20, 100, 200, 1000).map { it.toFloat() }.toFloatArray()) {
    companion object {
        // no decimals
        private val DECIMAL_FORMAT = DecimalFormat("#,###")
    }

    override fun getFormattedValue(value: Float): String {
        return if (value <= 0) {
            context.getString(
                if (conversionUtils.isMetric)
                    R.string.length_meters_unit
                else
                    R.string.length_feet_unit
            )
        }
        else {
            // DecimalFormat rounds half-even to a whole number with this pattern, so 1234.6 prints
            // as 1,235 and 2.5 prints as 2.
            DECIMAL_FORMAT.format(value)
        }
    }
}
