/*
 * Removes the status entry for a map download, keyed by its URI, from the sync operation's status
 * controller.
 */
package unnamed

import com.dalsatix.gaiaCloud.GaiaCloudSyncOperation
import com.dalsatix.maps.MapDownload

class GaiaDownloadRemover(
    private val operation: GaiaCloudSyncOperation,
    private val download: MapDownload
) {
    suspend fun remove() {
        operation.downloadStatusController.removeDownload(download.getUri2())
    }
}
