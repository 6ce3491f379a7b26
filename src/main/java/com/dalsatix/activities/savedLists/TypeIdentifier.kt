/*
 * Value key made of a type string and an id. Equality and the hash use both, so the same id under
 * different types stays distinct.
 */
package com.dalsatix.activities.savedLists

class TypeIdentifier (var type: String, var id: Long) {
    override fun equals(other: Any?): Boolean {
        if (other !is TypeIdentifier) { return false }

        return other.type == type && other.id == id
    }

    override fun hashCode(): Int {
        return type.hashCode() * 31 + id.hashCode()
    }
}
