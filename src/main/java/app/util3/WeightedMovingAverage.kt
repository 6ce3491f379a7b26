package app.util3

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics

/**
 * Two rolling windows of one capacity: values is the numerator and weights the denominator in
 * successRatio. Each window keeps only its last capacity samples.
 */
class WeightedMovingAverage(capacity: Int) {
    private val values = DescriptiveStatistics(capacity)
    private val weights = DescriptiveStatistics(capacity)

    /**
     * Ratio of the values' sum to the weights' sum, e.g. 3 / 4 = 0.75. It returns 0 rather than
     * NaN or Infinity when the denominator is zero.
     */
    fun successRatio(): Double {
        val denominator = weights.sum
        if (denominator == 0.0) return 0.0
        return values.sum / denominator
    }

    /**
     * Returns 0 until the weights hold a sample, and also when either mean or d2 is not
     * positive. Samples are added after the calculation, so the result compares the new pair
     * against earlier history only. Example: d1=6, d2=2, means 4 and 2 gives (3 - 2) / (2 + 2) =
     * 0.25.
     */
    fun updateWeightedAverage(d1: Double, d2: Double): Double {
        var result = 0.0
        if (weights.n != 0L) {
            val mean = weights.mean
            if (mean > 0.0 && d2 > 0.0) result = (d1 / d2 - values.mean / mean) / (mean + d2)
        }
        values.addValue(d1)
        weights.addValue(d2)
        return result
    }
}
