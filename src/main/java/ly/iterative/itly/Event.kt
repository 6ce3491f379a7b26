/*
 * Base class for the events here, holding name, optional id, version and metadata, and passing the
 * property map to Properties.
 */
package ly.iterative.itly

open class Event @JvmOverloads constructor(val name: String, properties: Map<String, Any>? = null, val id: String? = null, val version: String? = null, val metadata: Map<String, Map<String, Any?>>? = null): Properties(properties) {
    /**
     * Equal only for the same runtime class with matching name, id, version and superclass state;
     * metadata is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event

        return other.name == name && other.id == id && other.version == version && super.equals(other)
    }

    /**
     * Uses the same fields as equals; a null id or version adds nothing to the sum.
     */
    override fun hashCode(): Int {
        var result = name.hashCode() + super.hashCode()
        if (id != null) {
            result += id.hashCode()
        }
        if (version != null) {
            result += version.hashCode()
        }
        return result
    }
}
