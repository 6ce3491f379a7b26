/*
 * Implements ParameterizedType as a value object built from a raw class, an optional owner and a
 * list of type arguments. The arguments are copied into an array at construction, so later changes
 * to the source list have no effect. Equality and hashing use the raw type, the owner and the
 * arguments element by element, and equals accepts any ParameterizedType.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.typeToString

internal class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: ArrayList<Type>
) : ParameterizedType {
    private val typeArgs: Array<Type> = typeArguments.toTypedArray()

    override fun equals(other: Any?): Boolean =
        other is ParameterizedType &&
            rawType == other.rawType &&
            ownerType == other.ownerType &&
            typeArgs.contentEquals(other.actualTypeArguments)

    override fun getActualTypeArguments(): Array<Type> = typeArgs

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType(): Type = rawType

    /**
     * An owned type prints as the owner's text, then "$", then the raw class's simple name. Any
     * arguments follow inside angle brackets, each one formatted by TypeNameFormatter.
     */
    override fun getTypeName(): String {
        return buildString {
            if (ownerType != null) {
                append(ownerType.typeToString())
                append("$")
                append(rawType.simpleName)
            } else append(rawType.typeToString())

            if (typeArgs.isNotEmpty()) {
                typeArgs.joinTo(
                    this,
                    prefix = "<",
                    postfix = ">",
                    transform = TypeNameFormatter
                )
            }
        }
    }

    /**
     * XOR-combines the same three parts that equals compares, with a null owner counting as 0.
     */
    override fun hashCode(): Int =
        rawType.hashCode() xor typeArgs.contentHashCode() xor (ownerType?.hashCode() ?: 0)

    override fun toString(): String = typeName
}
