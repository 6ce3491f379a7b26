/*
 * Function that ignores its FunctionDescriptor argument and always returns null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

object NullDescriptorFunction : (FunctionDescriptor) -> Nothing? {
    override fun invoke(p1: FunctionDescriptor): Nothing? = null
}
