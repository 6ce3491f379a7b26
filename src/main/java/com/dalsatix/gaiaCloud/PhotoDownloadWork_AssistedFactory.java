/*
 * Declares the assisted factory that Hilt's worker factory uses to build PhotoDownloadWork
 * instances.
 */
package com.dalsatix.gaiaCloud;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface PhotoDownloadWork_AssistedFactory extends WorkerAssistedFactory<PhotoDownloadWork> {
}
