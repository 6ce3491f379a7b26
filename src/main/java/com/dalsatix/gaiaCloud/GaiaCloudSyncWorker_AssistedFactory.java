/*
 * Declares the assisted factory that Hilt's worker factory uses to build GaiaCloudSyncWorker
 * instances.
 */
package com.dalsatix.gaiaCloud;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface GaiaCloudSyncWorker_AssistedFactory extends WorkerAssistedFactory<GaiaCloudSyncWorker> {
}
