/*
 * Labels x-axis values by month: 3.7 truncates to index 3, and values outside 0 to 11 give an
 * empty label. Y-axis values use the base formatter.
 */
package app.elementpage2

import chart.AxisLabelFormatter

class MonthAxisFormatter(val monthCharacters: Array<String>) : AxisLabelFormatter(26) {
    override fun formatValue(value: Double, isXAxis: Boolean): String {
        if (isXAxis) {
            val index = value.toInt()
            return if (index in 0 until 12) monthCharacters[index] else ""
        }
        return super.formatValue(value, false)!!
    }
}
