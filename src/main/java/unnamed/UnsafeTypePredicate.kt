/*
 * Predicate that is true when a type is a builder-inference stub, has a type-variable constructor,
 * or is an error type, and false otherwise.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.StubTypeForBuilderInference
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker

object UnsafeTypePredicate : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        return type is StubTypeForBuilderInference || type.constructor is TypeVariableTypeConstructorMarker || KotlinTypeKt.isError(type)
    }
}
