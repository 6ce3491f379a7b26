package com.dalsatix.gaiaCloud

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.locations.Folder
import com.dalsatix.locations.MapItem

/**
 * A map item that can be synced. It has a guid, a dirty flag, public, owner and write flags, and
 * it converts to and from JSON.
 */
interface Syncable: MapItem {
    val guid: String?
    val fullContentUri: Uri?
    val isDao: Boolean
    var isPublic: Boolean
    var isOwner: Boolean
    var isWriteAllowed: Boolean
    var parentFolder: Folder?

    fun asJson(): JsonNode?
    fun setGuid(guid: String)
    fun updateFromJson(jsonNode: JsonNode)
    fun setDirty(dirty: Boolean): Syncable?
    fun connectRelationships()
    fun getRelatedObjects(dirtyOnly: Boolean, recursive: Boolean): List<Syncable>?

    fun save(dirty: Boolean, invalidateDataProviders: Boolean)
    fun delete(createDelete: Boolean)
    fun isDirty(): Boolean
}
