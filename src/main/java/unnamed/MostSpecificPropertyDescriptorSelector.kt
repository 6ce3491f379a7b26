/*
 * Returns the property descriptor it is given, unchanged, for use as a function value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

object MostSpecificPropertyDescriptorSelector : (PropertyDescriptor) -> PropertyDescriptor {
    override fun invoke(descriptor: PropertyDescriptor): PropertyDescriptor = descriptor
}
