package com.dalsatix.stats

/**
 * The smallest and largest value passed to update since the last reset. getMin and getMax are
 * meaningful only while hasData is true.
 */
open class ExtremityMonitor {
    private var min = Double.POSITIVE_INFINITY
    private var max = Double.NEGATIVE_INFINITY
    private var hasData = false

    fun update(value: Double) {
        if (value < min) min = value
        if (value > max) max = value
        hasData = true
    }

    fun reset() {
        min = Double.POSITIVE_INFINITY
        max = Double.NEGATIVE_INFINITY
        hasData = false
    }

    fun hasData(): Boolean = hasData

    fun getMin(): Double = min

    fun getMax(): Double = max
}
