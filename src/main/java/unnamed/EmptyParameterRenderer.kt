/*
 * Renders any value parameter descriptor as an empty string and ignores its contents.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

internal object EmptyParameterRenderer : (ValueParameterDescriptor) -> String {
    override fun invoke(param: ValueParameterDescriptor) = ""
}
