/*
 * Backs a dynamic proxy for a one-argument boolean test method. Calls named test are cast to the
 * element class and handed to matches, while equals, hashCode and toString get object-like
 * answers.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.cast

abstract class PredicateInvocationHandler<T : Any>(val kotlinClass: KClass<T>) : InvocationHandler {
    abstract fun matches(obj: Any?, element: T): Boolean
    override operator fun invoke(obj: Any, method: Method, args: Array<Any?>?): Any {
        // Name, return type and argument count must all match, so an overload such as a
        // two-argument test falls through to the exception.
        return if (method.name == "test" && method.returnType == Boolean::class.javaPrimitiveType && args != null && args!!.size == 1) {
            val element: Any? = if (args != null) args!![0] else null
            // cast throws ClassCastException when the argument is not an instance of kotlinClass.
            val castedElement: T = kotlinClass.cast(element)
            matches(obj, castedElement)
        } else if (method.name == "equals" && method.returnType == Boolean::class.javaPrimitiveType && args != null && args!!.size == 1) {
            val other: Any? = if (args != null) args!![0] else null
            // A proxy is equal only to the very same proxy instance.
            java.lang.Boolean.valueOf(obj === other)
        } else if (method.name == "hashCode" && method.returnType == Int::class.javaPrimitiveType && args == null) {
            // hashCode and toString come from this handler, not from the proxy.
            Integer.valueOf(hashCode())
        } else if (method.name == "toString" && method.returnType == String::class.java && args == null) {
            toString()
        } else {
            throw UnsupportedOperationException("Unexpected method call object:$obj, method: $method, args: $args")
        }
    }
}
