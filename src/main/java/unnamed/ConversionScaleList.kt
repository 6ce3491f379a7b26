/*
 * A linked list of scale configs that must be non-empty and must start with a step-0 entry.
 */
package unnamed

import java.util.LinkedList

class ConversionScaleList(vararg conversionScaleConfigs: ConversionScaleConfig) :
    LinkedList<ConversionScaleConfig>(conversionScaleConfigs.toList()) {
    /**
     * The list is already filled by the superclass constructor when these checks throw.
     */
    init {
        val list = conversionScaleConfigs
        if (list.isEmpty()) throw IllegalArgumentException("Must specify at least one ConversionScaleConfig")
        val scaleConfig = list.get(0)
        if (scaleConfig.step != 0) throw IllegalStateException("First ConversionScaleConfig step must be 0")
    }
}
