/*
 * Identity mapping over callable descriptors: each argument is returned unchanged.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

// descriptor -> descriptor
object IdentityDescriptorFunction : Function1<CallableDescriptor, CallableDescriptor> {
    override fun invoke(descriptor: CallableDescriptor): CallableDescriptor = descriptor
}
