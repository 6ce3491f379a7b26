/*
 * Adjusts descriptor renderer options so that the extension-function-type and
 * context-function-type-parameter annotations are also hidden from rendered types.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

object ExcludedAnnotationsLambda : (DescriptorRendererOptions) -> Unit {
    override fun invoke(it: DescriptorRendererOptions) {
        // The new exclusion set is the existing one plus these two names, so earlier exclusions
        // are kept.
        it.excludedTypeAnnotationClasses =
            it.excludedTypeAnnotationClasses + listOf(
                StandardNames.FqNames.extensionFunctionType,
                StandardNames.FqNames.contextFunctionTypeParams
            )
    }
}
