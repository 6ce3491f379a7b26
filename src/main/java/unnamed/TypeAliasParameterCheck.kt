/*
 * Reports whether a type's constructor is declared by a type-alias parameter. A type without a
 * declaration descriptor gives false.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

internal object TypeAliasParameterCheck : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        val declarationDescriptor = type.constructor.declarationDescriptor
        return declarationDescriptor != null && TypeUtilsKt.isTypeAliasParameter(declarationDescriptor)
    }
}
