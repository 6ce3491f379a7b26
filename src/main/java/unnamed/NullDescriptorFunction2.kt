/*
 * Maps any function descriptor to null without reading its argument.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

@Suppress("FunctionName")
object NullDescriptorFunction2 : Function1<FunctionDescriptor, Nothing?> {
    override operator fun invoke(descriptor: FunctionDescriptor): Nothing? {
        return null
    }
}
