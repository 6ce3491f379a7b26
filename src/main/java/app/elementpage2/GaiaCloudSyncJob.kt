/*
 * Runs one cloud sync step. Operation 0 uploads changes and needs a non-null controller. Any other
 * value fetches the remote tree and skips a null controller.
 */
package app.elementpage2

import kotlinx.coroutines.CoroutineScope
import app.sync3.CloudFolderSync

class GaiaCloudSyncJob(
    val controller: CloudFolderSync?,
    val operation: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when(operation) {
            0 -> controller!!.uploadChanges(true, false)
            else -> controller?.fetchRemoteTree()
        }
    }
}
