/*
 * A function that ignores its FunctionDescriptor and always returns null. NULL_MAPPER is one
 * shared instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

internal class NullFunctionDescriptorMapper : (FunctionDescriptor) -> Any? {
    override fun invoke(p1: FunctionDescriptor): Any? = null

    companion object {
        val NULL_MAPPER = NullFunctionDescriptorMapper()
    }
}
