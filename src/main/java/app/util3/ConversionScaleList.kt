/*
 * Ordered list of scale tiers that refuses construction unless it has at least one tier and the
 * first starts at step 0; the element-typed lookup and remove overrides only delegate to
 * LinkedList.
 */
package app.util3

import java.util.LinkedList

class ConversionScaleList(
    vararg conversionScaleConfigs: ConversionScaleConfig,
) : LinkedList<ConversionScaleConfig>(conversionScaleConfigs.toList()) {
    init {
        require(conversionScaleConfigs.isNotEmpty()) {
            "Must specify at least one ConversionScaleConfig"
        }
        // A step-0 first tier lets findScale match any non-negative magnitude.
        check(conversionScaleConfigs[0].step == 0) {
            "First ConversionScaleConfig step must be 0"
        }
    }

    override fun contains(element: ConversionScaleConfig): Boolean =
        super.contains(element)

    override fun indexOf(element: ConversionScaleConfig): Int =
        super.indexOf(element)

    override fun lastIndexOf(element: ConversionScaleConfig): Int =
        super.lastIndexOf(element)

    override fun remove(element: ConversionScaleConfig): Boolean =
        super.remove(element)
}
