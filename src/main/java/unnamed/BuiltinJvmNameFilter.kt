/*
 * Predicate that reports whether a callable member is a builtin function whose JVM name differs,
 * as decided by BuiltinMethodsWithDifferentJvmName.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName

object BuiltinJvmNameFilter : Function1<CallableMemberDescriptor, Boolean> {

    override fun invoke(p1: CallableMemberDescriptor): Boolean {
        // A member that is not a SimpleFunctionDescriptor makes this cast throw
        // ClassCastException.
        return BuiltinMethodsWithDifferentJvmName.INSTANCE.isBuiltinFunctionWithDifferentNameInJvm(p1 as SimpleFunctionDescriptor)
    }
}
