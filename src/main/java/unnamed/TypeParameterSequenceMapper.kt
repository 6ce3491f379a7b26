/*
 * Maps a declaration to a lazy sequence of its type parameters; the unchecked cast throws
 * ClassCastException for any descriptor that is not a CallableDescriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

object TypeParameterSequenceMapper: (DeclarationDescriptor) -> Sequence<TypeParameterDescriptor> {

    override fun invoke(descriptor: DeclarationDescriptor): Sequence<TypeParameterDescriptor> =
        (descriptor as CallableDescriptor).typeParameters.asSequence()
}
