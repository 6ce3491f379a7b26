package app.ui2

import app.compass.Satellite
import com.dalsatix.MapApplication
import com.dalsatix.statViews.graphStats.TrackGraphStat
import java.text.FieldPosition
import java.text.Format
import java.text.ParsePosition
import kotlin.math.roundToInt

/**
 * Graph axis label formatter. Kind 0 labels an entry by its index in the source's item list;
 * other kinds format a distance in metres as km or mi.
 */
class StatFormatter(val source: Any, val kind: Int) : Format() {

    override fun format(obj: Any, sb: StringBuffer, pos: FieldPosition) : StringBuffer {
        when (kind) {
            0 -> {
                // The axis passes its value as a number object, so it is rounded to the nearest
                // item index (2.6 becomes 3). An out-of-range index appends nothing.
                val line = obj.toString().toFloat().roundToInt()
                val listener = source as HttpUtils
                listener.mapSourceCallbacks?.items?.getOrNull(line)?.let { sat -> sb.append("${(sat as Satellite).svid}") }
            }
            else -> {
                val `val` = obj.toString().toDouble()
                val stat = source as TrackGraphStat
                // The last series value sets the precision for every label. If it is 8000 m (under
                // 10 km), 4500 m prints "4.5"; if it is 25000 m, the same value prints "4".
                val maxVal : Double = if (TrackGraphStat.getSeries(stat).values.size > 0) TrackGraphStat.getSeries(stat).values[TrackGraphStat.getSeries(stat).values.size-1] else 0.0
                if (MapApplication.instance.getSettings().isMetricUnits()) {
                    if (maxVal < 10000) sb.append(String.format("%.1f", (`val`/1000)))
                    else sb.append(String.format("%.0f", (`val`/1000)))
                } else {
                    // This converts km to miles: 16093 m gives about 10.0 mi.
                    val mi = (`val`/1000) * 0.621371192
                    if ((maxVal/1000) * 0.621371192 < 10) sb.append(String.format("%.1f", mi))
                    else sb.append(String.format("%.0f", mi))
                }
            }
        }
        return sb
    }

    override fun parseObject(str: String?, pos: ParsePosition) : Any? {
        return when (kind) {
            0 -> null
            else -> ""
        }
    }
}
