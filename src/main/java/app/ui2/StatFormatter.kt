/*
 * Turns numeric graph values in metres into axis labels in kilometres or miles, following the unit
 * setting. The precision is chosen from the largest x value of the track's series, so every label
 * on one axis has the same number of decimals.
 */
package app.ui2

import com.dalsatix.MapApplication
import com.dalsatix.statViews.graphStats.TrackGraphStat
import java.text.FieldPosition
import java.text.Format
import java.text.ParsePosition

/**
 * Graph axis label formatter: formats a distance in metres as km or mi. (The satellite index
 * labels of the GPS status graph are unnamed.SatelliteLabelFormat's.)
 */
class StatFormatter(val source: Any, val kind: Int) : Format() {

    override fun format(obj: Any, sb: StringBuffer, pos: FieldPosition) : StringBuffer {
        when (kind) {
            else -> {
                // The value is parsed from toString, so non-numeric input throws
                // NumberFormatException, and a source that is not a TrackGraphStat throws
                // ClassCastException.
                val `val` = obj.toString().toDouble()
                val stat = source as TrackGraphStat
                // Takes the last x value of the series as the axis maximum, or 0.0 when the series
                // is empty. For example, with a maximum of 8000 in metric, 8000 is below 10000, so
                // 2500 is shown as "2.5".
                val maxVal : Double = if (TrackGraphStat.getSeries(stat).xValues.size > 0) TrackGraphStat.getSeries(stat).xValues[TrackGraphStat.getSeries(stat).xValues.size-1] else 0.0
                if (MapApplication.getInstance().settingsController.metricUnits()) {
                    if (maxVal < 10000) sb.append(String.format("%.1f", (`val`/1000)))
                    else sb.append(String.format("%.0f", (`val`/1000)))
                } else {
                    // Converts kilometres to miles. With a maximum of 20000,
                    // (20000/1000)*0.621371192 ≈ 12.4, which is not below 10, so labels are shown
                    // with no decimals.
                    val mi = (`val`/1000) * 0.621371192
                    if ((maxVal/1000) * 0.621371192 < 10) sb.append(String.format("%.1f", mi))
                    else sb.append(String.format("%.0f", mi))
                }
            }
        }
        return sb
    }

    /**
     * Parsing is not supported: this returns null for kind 0 and an empty string for any other
     * kind, and never moves pos.
     */
    override fun parseObject(str: String?, pos: ParsePosition) : Any? {
        return when (kind) {
            0 -> null
            else -> ""
        }
    }
}
