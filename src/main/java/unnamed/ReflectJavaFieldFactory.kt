/*
 * Shared function reference that wraps a java.lang.reflect.Field in a new ReflectJavaField.
 */
package unnamed

import java.lang.reflect.Field
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaField

object ReflectJavaFieldFactory {
    val instance: (Field) -> ReflectJavaField = ::ReflectJavaField
}
