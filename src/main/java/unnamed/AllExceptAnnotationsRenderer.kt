/*
 * Configures descriptor rendering options so that rendered descriptors show every modifier except
 * annotations.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

internal object AllExceptAnnotationsRenderer : (DescriptorRendererOptions) -> Unit {

    override fun invoke(options: DescriptorRendererOptions) {
        options.setModifiers(DescriptorRendererModifier.ALL_EXCEPT_ANNOTATIONS)
    }
}
