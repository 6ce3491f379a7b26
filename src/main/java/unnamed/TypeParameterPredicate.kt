/*
 * Tests whether an unwrapped type is a type parameter. It holds no state, so the single shared
 * instance in the companion is enough.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

class TypeParameterPredicate : (UnwrappedType) -> Boolean {
    companion object {
        val isTypeParameterPredicate: TypeParameterPredicate = TypeParameterPredicate()
    }

    override fun invoke(p1: UnwrappedType): Boolean {
        return TypeUtils.isTypeParameter(p1)
    }
}
