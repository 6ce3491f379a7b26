/*
 * Value key pairing a type parameter with erasure attributes; two keys are equal only when both
 * parts are equal.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes

internal data class ErasureUpperBoundKey(
    val typeParameter: TypeParameterDescriptor,
    val typeAttr: ErasureTypeAttributes
) {

    override fun equals(other: Any?): Boolean {
        if (other !is ErasureUpperBoundKey) return false
        return other.typeParameter == typeParameter && other.typeAttr == typeAttr
    }

    override fun hashCode(): Int {
        val hashCode = typeParameter.hashCode()
        // The parameter's hash counts 32 times (31 times plus once) and the attributes' hash is
        // added, so hashes 2 and 5 give 69.
        return typeAttr.hashCode() + hashCode * 31 + hashCode
    }

    override fun toString(): String = "DataToEraseUpperBound(typeParameter=$typeParameter, typeAttr=$typeAttr)"
}
