/*
 * Sends dirty photo records in batches and uploads each photo. Each failed upload triggers
 * uploadChanges(true, false), and no new batch is fetched once ten uploads have failed.
 */
package app.sync3

internal suspend fun CloudSyncController.syncDirtyPhotos() {
    var failures = 0
    var batch = getDirtyPhotos()
    while (!canceled && !batch.isEmpty() && failures < 10) {
        sendObjects(batch)
        for (p in batch) {
            val success = uploadPhoto(p)
            if (!success) {
                p.uploadChanges(true, false)
                failures++
            }
        }
        batch = getDirtyPhotos()
    }
}
