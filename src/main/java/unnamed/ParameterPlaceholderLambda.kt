/*
 * Renders any value parameter as the fixed text "...", ignoring the parameter itself.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

internal object ParameterPlaceholderLambda : Function1<ValueParameterDescriptor, CharSequence> {
    override fun invoke(it: ValueParameterDescriptor): CharSequence {
        return "..."
    }
}
