/*
 * Dagger assisted factory that builds GaiaCloudSyncOperation instances from an optional syncable
 * and delegate.
 */
package com.dalsatix.gaiaCloud

import dagger.assisted.AssistedFactory

@AssistedFactory
interface GaiaCloudSyncOperationFactory {
    fun create(
        syncable: Syncable?,
        syncDelegate: GaiaCloudController.SyncDelegate?
    ): GaiaCloudSyncOperation
}
