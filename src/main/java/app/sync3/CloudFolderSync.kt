/*
 * Declares only abstract members with no default bodies, so every implementation supplies each
 * state read, setter and sync step.
 */
package app.sync3

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.locations.Folder

/**
 * Sync state and operations for one folder. The applying, fetching, syncing and uploading steps
 * are suspend functions.
 */
interface CloudFolderSync {
    suspend fun applyRemoteChanges(jsonNode: JsonNode)

    suspend fun fetchRemoteTree()

    val id: Long?

    fun getMetadata(): JsonNode

    val folder: Folder?

    val remoteId: String?

    val syncToken: String?

    fun getUri(): Uri?

    fun hasChanges(): Boolean

    fun isCanceled(): Boolean

    val isRunning: Boolean

    val isSynced: Boolean

    val isSyncing: Boolean

    /**
     * Elements are untyped, so callers check or cast each one.
     */
    fun listFolders(flag: Boolean): List<*>

    /**
     * The result is typed Any?, so a caller must cast whatever an implementation returns.
     */
    suspend fun syncFolder(folder: Folder?, flag: Boolean): Any?

    suspend fun uploadChanges(failIfAlreadyDirty: Boolean, uploadDescendantContent: Boolean)

    fun setLastSyncToken(token: String)

    fun setMeteredAllowed(allowed: Boolean)

    fun setPaused(paused: Boolean)

    fun setSyncAll(syncAll: Boolean)

    fun setWifiOnly(wifiOnly: Boolean)

    /**
     * Unlike id, folder and the other nullable reads, the parent is declared non-null.
     */
    fun getParent(): CloudFolderSync

    val navigationType: Int
}
