/*
 * Maps X axis values to month strings from the given array, while Y labels keep the default
 * formatting.
 */
package unnamed

import com.jjoe64.graphview.DefaultLabelFormatter

class MonthLabelFormatter(private val monthCharacters: Array<String>) : DefaultLabelFormatter() {
    override fun formatLabel(value: Double, isValueX: Boolean): String {
        if (isValueX) {
            // The value is truncated, so 2.7 picks entry 2; anything outside 0..11 gets an empty
            // label.
            val month = value.toInt()
            return if (month in 0 until 12) monthCharacters[month] else ""
        }
        return super.formatLabel(value, isValueX)
    }
}
