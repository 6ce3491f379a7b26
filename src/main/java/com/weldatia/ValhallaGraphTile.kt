/*
 * Identifies one routing graph tile by its id and level. The suffix is stored with the tile, but
 * equals, hashCode and toString all ignore it.
 */
package com.weldatia

class ValhallaGraphTile(val id: Int, val level: Int, val suffix: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValhallaGraphTile) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return if (level != other.level) {
            false
        } else true
    }

    override fun hashCode(): Int {
        // For example, level 2 with id 5 hashes to 2000005.
        return level * 1000000 + id
    }

    override fun toString(): String {
        return "id: $id level: $level"
    }
}
