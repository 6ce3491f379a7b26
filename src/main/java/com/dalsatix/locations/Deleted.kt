/*
 * Represents a record of a deleted object, keyed by type and guid, that moves between a database
 * row, a ContentValues insert and a JSON node. createDeleted reads the same column names that
 * createContentValues writes, so a renamed column must change in both places.
 */
package com.dalsatix.locations

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.dalsatix.MapApplication

data class Deleted constructor(
    var objectType: String? = null,
    var guid: String? = null,
    val permanent: Boolean = false,
    var id: Long = -1
) {

    fun asJson(): JsonNode {
        val node: ObjectNode = ObjectMapper().createObjectNode()
        node.put("data_type", this.objectType)
        // The guid, not the local row id, goes out under the "id" key.
        node.put("id", this.guid)
        node.put("permanent_delete", this.permanent)
        return node
    }

    fun createContentValues(): ContentValues {
        val values = ContentValues()
        // The default id of -1 leaves _id out, so an insert lets the database assign the row id.
        if(id >= 0) {
            values.put("_id", id)
        }
        values.put("guid", guid)
        values.put("objectype", objectType)
        values.put("permanent", permanent)
        return values
    }

    fun delete() {
        MapApplication.getInstance().locationProviderUtils.deleteDeleted(id)
    }

    companion object {
        @JvmStatic
        fun createDeleted(cursor: Cursor): Deleted {
            @SuppressLint("Range") val id =
                cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
            @SuppressLint("Range") val guid =
                cursor.getString(cursor.getColumnIndexOrThrow("guid"))
            @SuppressLint("Range") val objectype =
                cursor.getString(cursor.getColumnIndexOrThrow("objectype"))
            // The permanent flag is stored as a number, and only exactly 1 reads back as true.
            @SuppressLint("Range") val permanent =
                cursor.getShort(cursor.getColumnIndexOrThrow("permanent")) == 1.toShort()
            return Deleted(objectype, guid, permanent, id)
        }
    }
}
