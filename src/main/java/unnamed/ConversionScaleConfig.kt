/*
 * Bundles a conversion scale with a format string and an integer step.
 */
package unnamed

data class ConversionScaleConfig(
    val conversionScale: ConversionScale,
    val format: String,
    val step: Int,
)
