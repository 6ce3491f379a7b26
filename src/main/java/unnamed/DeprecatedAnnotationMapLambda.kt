/*
 * Builds the argument map for a Java deprecation annotation. It binds the message parameter to the
 * fixed text "Deprecated in Java".
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue

public object DeprecatedAnnotationMapLambda : () -> Map<Name, ConstantValue<*>> {
  /**
   * A new single-entry map is created on each call.
   */
  override fun invoke(): Map<Name, ConstantValue<*>> = mapOf(
      JavaAnnotationMapper.DEPRECATED_ANNOTATION_MESSAGE to StringValue("Deprecated in Java")
  )
}
