/*
 * Predicate that accepts a reflection declaration descriptor only when it is a CallableDescriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object CallableDescriptorFilter : (DeclarationDescriptor) -> Boolean {
    override fun invoke(descriptor: DeclarationDescriptor) = descriptor is CallableDescriptor
}
