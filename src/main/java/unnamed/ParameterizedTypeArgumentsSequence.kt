/*
 * Exposes a parameterized type's actual type arguments as a lazy sequence, in the order of the
 * returned array.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ParameterizedTypeArgumentsSequence : (ParameterizedType) -> Sequence<Type> {
    override fun invoke(type: ParameterizedType): Sequence<Type> = type.actualTypeArguments.asSequence()
}
