/*
 * Assisted factory through which WorkManager creates MapDeleteWork instances.
 */
package com.dalsatix.maps;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MapDeleteWork_AssistedFactory extends WorkerAssistedFactory<MapDeleteWork> {
}
