/*
 * Adapts a callable descriptor to its return type, and throws when that type is null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object ReturnTypeGetter : (CallableMemberDescriptor) -> KotlinType {
    override fun invoke(descriptor: CallableMemberDescriptor) = descriptor.returnType!!
}
