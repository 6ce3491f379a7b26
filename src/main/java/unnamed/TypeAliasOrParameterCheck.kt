/*
 * Tests whether an unwrapped type's constructor declares a type alias or a type parameter.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

private object TypeAliasOrParameterCheck : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        val descriptor = type.constructor.declarationDescriptor
        // A null descriptor, or one for a class, gives false.
        return descriptor != null && (descriptor is TypeAliasDescriptor || descriptor is TypeParameterDescriptor)
    }
}
