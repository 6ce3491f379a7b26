/*
 * Binds the worker's assisted factory into a string-keyed map of WorkerAssistedFactory in the
 * singleton component. The key is the worker's fully qualified class name, so a lookup by that
 * name returns the factory that builds the worker.
 */
package com.dalsatix.elevations;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MissingElevationLookupWorker.class
)
public interface MissingElevationLookupWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.dalsatix.elevations.MissingElevationLookupWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(MissingElevationLookupWorker_AssistedFactory factory);
}
