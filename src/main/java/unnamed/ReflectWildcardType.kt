/*
 * Implements a reflection WildcardType with one optional upper and one optional lower bound. It
 * exposes the bounds as arrays, gives a Java-style type name, and compares equal to any
 * WildcardType with the same bounds. UNBOUNDED is the plain ? wildcard.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.typeToString

class ReflectWildcardType(private val upperBound: Type?, private val lowerBound: Type?) : WildcardType, Type {

    /**
     * A missing upper bound reads as Object, so this array always has exactly one entry.
     */
    override fun getUpperBounds(): Array<Type> =
        arrayOf(if (upperBound == null) Object::class.java else upperBound)

    override fun getLowerBounds(): Array<Type> =
        if (lowerBound != null) arrayOf(lowerBound) else emptyArray<Type>()

    override fun getTypeName(): String =
        when {
            // A lower bound wins in the name, giving ? super X, and an absent or Object upper
            // bound prints as a bare ?.
            lowerBound != null -> "? super " + typeToString(lowerBound)
            upperBound == null || upperBound == Object::class.java -> "?"
            else -> "? extends " + typeToString(upperBound)
        }

    override fun hashCode(): Int {
        return upperBounds.contentHashCode() xor lowerBounds.contentHashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other is WildcardType) {
            val wildcardType = other as WildcardType?
            if (java.util.Arrays.equals(upperBounds, wildcardType!!.upperBounds) && java.util.Arrays.equals(lowerBounds, wildcardType.lowerBounds)) {
                return true
            }
        }
        return false
    }

    override fun toString() = typeName

    companion object {
        val UNBOUNDED = ReflectWildcardType(null, null)
    }
}
