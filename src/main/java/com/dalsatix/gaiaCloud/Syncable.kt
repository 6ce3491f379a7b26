/*
 * The contract for map items that take part in syncing. It covers identity by GUID and content
 * URI, the public, owner and write-allowed flags, the parent folder, conversion to and from JSON,
 * a dirty flag, related objects, and save and delete. When save is called without
 * invalidateDataProviders, that flag is true.
 */
package com.dalsatix.gaiaCloud

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.locations.Folder
import com.dalsatix.locations.MapItem

interface Syncable: MapItem {
    fun getGuid(): String?
    fun getFullContentUri(): Uri?
    fun isDao(): Boolean
    fun isPublic(): Boolean
    fun setPublic(isPublic: Boolean)
    fun isOwner(): Boolean
    fun setOwner(owner: Boolean)
    fun isWriteAllowed(): Boolean
    fun setWriteAllowed(write: Boolean)
    fun getParentFolder(): Folder?
    fun setParentFolder(folder: Folder?)

    fun asJson(): JsonNode?
    fun setGuid(guid: String)
    fun updateFromJson(jsonNode: JsonNode)
    fun setDirty(dirty: Boolean): Syncable?
    fun connectRelationships()
    fun getRelatedObjects(dirtyOnly: Boolean, recursive: Boolean): List<Syncable>?

    fun save(dirty: Boolean, invalidateDataProviders: Boolean = true)
    fun delete(createDelete: Boolean)
    fun isDirty(): Boolean
}
