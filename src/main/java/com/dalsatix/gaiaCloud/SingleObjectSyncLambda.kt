/*
 * When invoked, builds a sync operation for one Syncable from the controller's factory, runs
 * doSingleObjectSync, and passes the result to the delegate if one is set.
 */
package com.dalsatix.gaiaCloud

import com.dalsatix.gaiaCloud.GaiaCloudController.SyncDelegate

class SingleObjectSyncLambda(
    private val controller: GaiaCloudController,
    private val syncable: Syncable,
    private val delegate: SyncDelegate?
) {
    suspend operator fun invoke() {
        val operation = controller.gaiaCloudSyncOperationFactory.create(syncable, delegate)
        val objectSynced = operation.doSingleObjectSync(syncable)
        delegate?.objectSynced(syncable, objectSynced)
    }
}
