/*
 * Holds the tick-spacing logic shared by the axis formatters, each of which supplies an ascending
 * list of increments.
 */
package com.dalsatix.widget.charts.formatters

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.abs

abstract class SpacedValueFormatter(private val increments: FloatArray) : ValueFormatter() {
    /**
     * Takes the two increments on either side of range/scale/5 and keeps the one whose tick count
     * is closest to idealCount. For example, range 1000, scale 1 and idealCount 5 give candidates
     * 200 and 500, with counts 5 and 2, so 200 wins. Returns null when the list is empty.
     */
    fun calculateBestIncrement(range: Float, idealCount: Int, scale: Float): Float? {
        val lower = increments.findLast { it <= range / scale / 5 }
        val higher = increments.firstOrNull { it > range / scale / 5 }
        return listOfNotNull(lower, higher)
            .minByOrNull { abs((idealCount - (range / scale / it))) }
    }
}
