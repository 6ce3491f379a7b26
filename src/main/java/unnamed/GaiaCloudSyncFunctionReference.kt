/*
 * Wraps one step of a cloud sync operation as a suspend function value, so callers can pass steps
 * around and invoke them uniformly.
 */
package unnamed

import com.dalsatix.gaiaCloud.GaiaCloudSyncOperation

// index selects which sync step of the operation is referenced
@Suppress("FunctionName")
class GaiaCloudSyncFunctionReference(
    private val operation: GaiaCloudSyncOperation,
    private val index: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return callTarget()
    }
    suspend fun callTarget(): Any? {
        // Indices 0 through 9 each map to a fixed step; any other value, including negatives,
        // falls through to sending folders.
        return when (index) {
            0 -> operation.sendSavedItems()
            1 -> operation.sendReports()
            2 -> operation.fetchChangesForSharedFolders()
            3 -> operation.sendDeleteds()
            4 -> operation.sendTracks()
            5 -> operation.sendWaypoints()
            6 -> operation.sendPhotos()
            7 -> operation.sendMapSources()
            8 -> operation.sendMapPresets()
            9 -> operation.sendMaps()
            else -> operation.sendFolders()
        }
    }
}
