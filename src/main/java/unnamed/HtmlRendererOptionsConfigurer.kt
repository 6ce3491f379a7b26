/*
 * Sets descriptor renderer options to emit HTML and to render every modifier, as a one-argument
 * setup block applied to an options object.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat

object HtmlRendererOptionsConfigurer : Lambda<Unit>(1), Function1<DescriptorRendererOptions, Unit> {
    override fun invoke(options: DescriptorRendererOptions) {
        options.textFormat = RenderingFormat.HTML
        options.modifiers = DescriptorRendererModifier.ALL
    }
}
