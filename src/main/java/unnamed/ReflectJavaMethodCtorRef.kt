/*
 * Exposes the ReflectJavaMethod constructor as a function that turns a reflected Method into a
 * ReflectJavaMethod.
 */
package unnamed

import java.lang.reflect.Method

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod

object ReflectJavaMethodCtorRef {
    val CONSTRUCTOR_REF: (Method) -> ReflectJavaMethod = ::ReflectJavaMethod
}
