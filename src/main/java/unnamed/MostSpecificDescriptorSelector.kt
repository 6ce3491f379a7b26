/*
 * Identity selector that returns the given function descriptor unchanged, for callers that need a
 * mapping function.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

object MostSpecificDescriptorSelector : (SimpleFunctionDescriptor) -> SimpleFunctionDescriptor {
    override fun invoke(descriptor: SimpleFunctionDescriptor): SimpleFunctionDescriptor {
        return descriptor
    }
}
