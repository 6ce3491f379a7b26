/*
 * Labels long-distance axis values in kilometers or miles, rounded to quarters, with tick spacing
 * picked from increments of 0.25 up to 1000. The zero tick shows the unit name instead of a
 * number.
 */
package com.dalsatix.widget.charts.formatters

import android.content.Context
import com.dalsatix.R
import com.dalsatix.util.ConversionUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.round

class LargeDistanceValueFormatter @Inject constructor(
    @ApplicationContext val context: Context,
    private val conversionUtils: ConversionUtils,
) : SpacedValueFormatter(floatArrayOf(
    0.25f, 0.5f, 1f, 2f, 5f, 10f, 20f, 50f, 100f, 500f, 1000f)) {

    companion object {
        // values are in miles or km, so this format keeps decimal places
        private val DECIMAL_FORMAT = DecimalFormat("#,###.##")
    }

    override fun getFormattedValue(value: Float): String {
        // Zero or negative values show the kilometers or miles unit name rather than a number.
        return if (value <= 0f) {
            context.getString(
                if (conversionUtils.isMetric)
                    R.string.length_kilometers_unit
                else
                    R.string.length_miles_unit
            )
        }
        else {
            // Rounds to the nearest quarter before formatting: 3.37 gives round(13.48) = 13, then
            // 13 / 4 = 3.25, which prints as 3.25, while 1234.5 prints as 1,234.5.
            DECIMAL_FORMAT.format(round(value * 4f) / 4f)
        }
    }
}
