/*
 * Picks a dirty-record query by type and keeps sending its batches until one comes back empty or
 * the sync is canceled.
 */
package app.sync3

internal suspend fun CloudSyncController.syncBatches(type: Int) {
    val flow =
        when (type) {
            0 -> { { getDirtyFolders(300) } }
            1 -> { { getDirtyMapPresets(300) } }
            2 -> { { getDirtyMaps(300) } }
            3 -> { { getDirtyReports(300) } }
            4 -> { { getDirtySavedItems(100) } }
            else -> { { getDirtyWaypoints(300) } }
        }
    var batch = flow.invoke()
    while (!canceled && !batch.isEmpty()) {
        sendObjects(batch)
        batch = flow.invoke()
    }
}
