/*
 * Pairs a conversion scale with a DecimalFormat pattern and its threshold step.
 */
package app.util3

data class ConversionScaleConfig(
    val conversionScale: ConversionScale,
    val format: String,
    val step: Int
)
