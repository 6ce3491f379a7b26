/*
 * Gets a public link for one Syncable from unnamed.GeneratePublicLinkCoroutine and hands it to the
 * delegate. The child coroutine is awaited at once, so invoke suspends until the link is ready.
 */
package com.dalsatix.gaiaCloud

import com.dalsatix.gaiaCloud.GaiaCloudController.SyncDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SyncSingleObjectLambda(
    private val controller: GaiaCloudController,
    private val syncable: Syncable,
    private val delegate: SyncDelegate?
) {
    suspend operator fun CoroutineScope.invoke() {
        val link = async {
            unnamed.GeneratePublicLinkCoroutine(syncable)
        }.await()
        // The delegate is called on the controller's mainDispatcher. When the delegate is null,
        // the link is dropped.
        withContext(controller.mainDispatcher) {
            delegate?.publicLinkGenerated(link, syncable)
        }
    }
}
