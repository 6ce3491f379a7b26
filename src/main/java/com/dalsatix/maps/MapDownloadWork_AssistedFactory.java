/*
 * Assisted factory through which WorkManager creates MapDownloadWork instances at run time.
 */
package com.dalsatix.maps;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MapDownloadWork_AssistedFactory extends WorkerAssistedFactory<MapDownloadWork> {
}
