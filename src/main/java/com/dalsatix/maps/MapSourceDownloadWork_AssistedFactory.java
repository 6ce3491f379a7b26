package com.dalsatix.maps;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * WorkManager supplies Context and WorkerParameters; the other dependencies come from the
 * dependency graph.
 */
@AssistedFactory
public interface MapSourceDownloadWork_AssistedFactory extends WorkerAssistedFactory<MapSourceDownloadWork> {
}
