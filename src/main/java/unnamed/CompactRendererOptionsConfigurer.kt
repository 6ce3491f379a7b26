/*
 * One shared function object that sets a DescriptorRendererOptions to compact rendering.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

class CompactRendererOptionsConfigurer(arity: Int) : Lambda<Unit>(arity), Function1<DescriptorRendererOptions, Unit> {
    /**
     * Renders without the defined-in part and with no modifiers.
     */
    override fun invoke(p1: DescriptorRendererOptions) {
        p1.withDefinedIn = false
        p1.modifiers = emptySet()
    }
    companion object {
        @JvmField
        val instance: CompactRendererOptionsConfigurer = CompactRendererOptionsConfigurer(1)
    }
}
