/*
 * Computes one value of a Java annotation descriptor, with kind fixed per instance: 0 gives the
 * arguments by name, 1 the qualified class name, any other kind the annotation type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMapper
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

/**
 * Lazily computed parts of a [LazyJavaAnnotationDescriptor]: 0 the argument values by name,
 * 1 the annotation's fully qualified name, otherwise the annotation type.
 */
class JavaAnnotationResolver(val descriptor: LazyJavaAnnotationDescriptor, val kind: Int) :
  () -> Any? {
  override operator fun invoke(): Any? =
    when (kind) {
      0 -> {
        descriptor.javaAnnotation.arguments
          .map { javaAnnotationArgument ->
            val name = javaAnnotationArgument.name ?: JvmAnnotationNames.DEFAULT_ANNOTATION_MEMBER_NAME

            // An argument whose value does not resolve gives null and is dropped by mapNotNull; an
            // unnamed argument is keyed by the default member name, and with duplicate names toMap
            // keeps the last.
            descriptor.resolveAnnotationArgument(javaAnnotationArgument)?.let { name to it }
          }
          .mapNotNull { it }
          .toMap()
      }

      1 -> {
        descriptor.javaAnnotation.classId?.asSingleFqName()
      }

      else -> {
        // Tries the Java-to-Kotlin builtin mapping first, then the class resolved from the Java
        // annotation, then createTypeForMissingDependencies; when fqName is null the result is an
        // error type carrying the annotation's text.
        descriptor.fqName?.let { fqName ->
          JavaToKotlinClassMapper.mapJavaToKotlin(fqName, descriptor.c.module.builtIns)
            ?: descriptor.javaAnnotation.resolve()?.let { descriptor.c.components.moduleClassResolver.resolveClass(it) }
            ?: descriptor.createTypeForMissingDependencies(fqName)
        }?.defaultType ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, descriptor.javaAnnotation.toString())
      }
    }
}
