/*
 * Serves as a key pairing a name with an id; equality and hash both depend on both values.
 */
package app.hilt.fragment

class ItemKey(var name: String, var id: Long) {
    override fun equals(other: Any?): Boolean {
        return other is ItemKey && other.name == name && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode() + name.hashCode() * 31
    }
}
