/*
 * Lists the folders an item may be moved into and hands the result to a SharedFolderCallback. It
 * first gathers the guids of the folder, its ancestors and its descendants. It then picks a
 * shared-folder filter and joins both into one selection string. The query runs on the caller's
 * context, and only the callback is switched onto the given dispatcher.
 */
package app.sharing

import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import app.data.FoldersTable
import app.data.LocationsDao
import com.dalsatix.locations.Folder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FolderItemsQuery(
    private val label: FolderUtil,
    private val folder: Folder?,
    private val includeShared: Boolean,
    private val callback: SharedFolderCallback,
    private val context: Context,
) {
    suspend fun run(dispatcher: CoroutineDispatcher) {
        val query = label
        val dao = query.locationsProviderUtils
        // The folder itself, its ancestors and its descendants can't be chosen as its new parent.
        val distinctIds = buildSet<String> {
            folder?.guid?.let { guid ->
                add(guid)
                val folderByGuid = dao.getFolderByGuid(guid)
                if (folderByGuid != null) {
                    // Walks parent links upward, so a root folder, whose parentFolder is null,
                    // adds no ancestors.
                    val ancestry = generateSequence(folderByGuid.parentFolder) { folderItem -> folderItem.parentFolder }
                        .mapNotNull { folderItem -> folderItem.guid }
                        .toSet()
                    // Descends one level at a time and stops at the first empty level, so a chain
                    // A→C→G adds C and G.
                    val children = generateSequence(folderByGuid.subfolders) { level ->
                        level.flatMap { it.subfolders }.takeIf { it.isNotEmpty() }
                    }
                        .flatMap { it }
                        .mapNotNull { it.guid }
                        .toSet()
                    addAll(ancestry + children)
                }
            }
        }
        var flag = false
        // When shared folders are requested, the filter applies if the folder or any ancestor is
        // shared; the first shared link ends the walk.
        if (includeShared && folder != null) {
            var folderItem: Folder? = folder
            while (folderItem != null) {
                if (folderItem.shared) {
                    flag = true
                    break
                }
                folderItem = folderItem.parentFolder
            }
        }
        // Covers the opposite case: shared folders are not requested, but the folder itself holds
        // shared content.
        val flag2 = includeShared.not().let { folder != null && it && folder.hasSharedContent() }
        // Either case hides shared folders, and write = 1 is required in every case.
        val where = if (flag || flag2) {
            "write = 1 AND shared != 1"
        } else {
            "write = 1"
        }
        // Each guid is SQL-quoted for the NOT IN list; with no folder the list is left out.
        val finalizedWhere = if (distinctIds.isNotEmpty()) {
            "guid NOT IN (" + distinctIds.joinToString(",") { DatabaseUtils.sqlEscapeString(it) } + ") AND " + where
        } else {
            where
        }
        // The cursor may be null and is passed on without being closed, leaving it to the
        // callback.
        val cursor: Cursor? = dao.contentResolver.query(
            FoldersTable.CONTENT_URI,
            null,
            finalizedWhere,
            null,
            LocationsDao.sortOrder(0, "time_created DESC")
        )
        withContext(dispatcher) {
            callback.showFolderChooser(context, cursor)
        }
    }
}
