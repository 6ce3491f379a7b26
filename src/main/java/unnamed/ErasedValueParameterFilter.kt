/*
 * A predicate that reports whether a descriptor's value parameters are erased in Java, using the
 * built-in special generic signature check.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature

object ErasedValueParameterFilter : (CallableMemberDescriptor) -> Boolean {
  override fun invoke(descriptor: CallableMemberDescriptor): Boolean {
    return with(BuiltinMethodsWithSpecialGenericSignature) { descriptor.hasErasedValueParametersInJava }
  }
}
