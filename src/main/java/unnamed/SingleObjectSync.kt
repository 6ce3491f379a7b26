/*
 * Syncs one object and its related objects to the cloud in a single send. It first receives, then
 * uploads related photos, then sends the batch. Cancellation is checked before building the batch
 * and again after sending.
 */
package unnamed

import com.dalsatix.gaiaCloud.GaiaCloudSyncOperation
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.Photo
import com.dalsatix.util.LogUtil

import java.io.IOException

class SingleObjectSync(val operation: GaiaCloudSyncOperation, val syncable: Syncable) {
    suspend fun run(): Boolean {
        return try {
            // The receive runs first, and a cancel seen afterwards stops the sync before anything
            // is uploaded.
            operation.doSyncReceive(null)
            if (operation.canceled) {
                operation.logger.warn("doSingleObjectSync cancel")
                false
            } else {
                var success = true
                val collection = mutableListOf(syncable)
                // Related objects are added after the syncable itself. A Photo is added only if
                // its upload succeeded. A failed upload clears success but the other objects are
                // still sent. For example, a failed photo plus one note sends [syncable, note] and
                // returns false.
                syncable.getRelatedObjects(true, true)?.let { relatedObjects ->
                    relatedObjects.filterNotNull().forEach { related ->
                        if (related is Photo) {
                            if (operation.uploadPhoto(related)) {
                                collection.add(related)
                            } else {
                                operation.logger.warn("doSingleObjectSync photo upload fail")
                                success = false
                            }
                        } else {
                            collection.add(related)
                        }
                    }
                }
                operation.sendObjects(collection)
                // A cancel during sending still turns the result false, although the objects were
                // already handed to sendObjects.
                if (operation.canceled) {
                    success = false
                }
                success
            }
        } catch (ioexc: IOException) {
            operation.logger.error("doSingleObjectSync caught IOException", ioexc)
            false
        } catch (exc: Exception) {
            operation.logger.error("Error during single object sync.", exc)
            LogUtil.crashLibrary(exc)
            false
        }
    }
}
