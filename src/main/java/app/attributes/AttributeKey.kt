/*
 * Defines a typed key made of a non-blank name and type info. Two keys are equal only when both
 * the name and the type match, and the hash combines both.
 */
package app.attributes

class AttributeKey<T: Any> (
    val name: String,
    val type: io.ktor.util.reflect.TypeInfo
) {
    init {
        require(name.isNotBlank()) { "Name can't be blank" }
    }

    override fun toString() = "AttributeKey: $name"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributeKey<*>) return false

        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
