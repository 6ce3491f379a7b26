/*
 * Reports whether a callable member descriptor carries a builtin special property name; passing
 * null fails with a NullPointerException from the non-null assertion.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties

object BuiltinSpecialPropertyPredicate : Function1<CallableMemberDescriptor?, Boolean> {
  override fun invoke(p1: CallableMemberDescriptor?): Boolean {
    return ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(p1!!)
  }
}
