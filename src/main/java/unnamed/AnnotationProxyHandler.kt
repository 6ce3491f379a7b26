/*
 * Answers calls on a dynamic proxy that stands in for an annotation instance. annotationType,
 * toString and hashCode come straight from the constructor arguments, with the last two read from
 * Lazy holders only when asked for. equals compares each listed member with the other annotation's
 * member. Any other method name is looked up in values, and a name absent from it raises
 * KotlinReflectionInternalError.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/**
 * A dynamic proxy handler for an annotation of type [annotationClass], with all values provided in [values].
 * If the value of a property is an array, it should be stored in [values] as Java array (with the `[]` syntax in Java).
 */
class AnnotationProxyHandler(
    private val annotationClass: Class<*>,
    private val values: Map<String, Any?>,
    private val toStringDelegate: Lazy<String>,
    private val hashCodeDelegate: Lazy<Int>,
    private val methods: List<Method>,
) : InvocationHandler {

    override

    fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        when (method.name) {
            "annotationType" -> return annotationClass
            "toString" -> return toStringDelegate.value
            "hashCode" -> return hashCodeDelegate.value
            "equals" -> {
                if (args != null && args.size == 1) {
                    val other = args.single()
                    // Another object can only be equal if it is an Annotation whose
                    // annotationClass resolves to this very Class object, so null or a
                    // non-annotation argument gives false here.
                    if (annotationClass !== other.let { (it as? Annotation)?.annotationClass?.java }) return false
                    // Each method is invoked reflectively on the other annotation. Arrays are
                    // compared by contents, because == would compare identities: two distinct
                    // IntArrays holding 1, 2 match here.
                    return methods.all { method ->
                        val first = values[method.name]
                        val second = method.invoke(other)
                        when (first) {
                            is BooleanArray -> first.contentEquals(second as BooleanArray)
                            is CharArray -> first.contentEquals(second as CharArray)
                            is ByteArray -> first.contentEquals(second as ByteArray)
                            is ShortArray -> first.contentEquals(second as ShortArray)
                            is IntArray -> first.contentEquals(second as IntArray)
                            is FloatArray -> first.contentEquals(second as FloatArray)
                            is LongArray -> first.contentEquals(second as LongArray)
                            is DoubleArray -> first.contentEquals(second as DoubleArray)
                            is Array<*> -> first.contentEquals(second as Array<*>)
                            else -> first == second
                        }
                    }
                }
            }
        }

        // This is also reached by an equals call that does not have exactly one argument, which
        // then needs a values entry named equals or it throws.
        if (method.name in values) return values[method.name]
        throw KotlinReflectionInternalError("Method is not supported: $method (args: ${(args ?: emptyArray<Any?>()).toList()})")
    }
}
