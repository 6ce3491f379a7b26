/*
 * Exposes the ReflectJavaConstructor constructor as a function that wraps a Java reflection
 * constructor.
 */
package unnamed

import java.lang.reflect.Constructor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaConstructor

object ReflectJavaConstructorFactory {
    val constructorFactory: Function1<Constructor<*>, ReflectJavaConstructor> = ::ReflectJavaConstructor
}
