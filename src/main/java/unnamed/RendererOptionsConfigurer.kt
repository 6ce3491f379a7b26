/*
 * Sets descriptor rendering to leave out the declaring container, all modifiers and supertypes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

object RendererOptionsConfigurer : Function1<DescriptorRendererOptions, Unit> {
    override fun invoke(options: DescriptorRendererOptions) {
        options.withDefinedIn = false
        options.modifiers = emptySet()
        options.withoutSuperTypes = true
    }
}
