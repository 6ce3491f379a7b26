/*
 * Adds the download-work assisted factory to the map of worker factories, keyed by
 * MapDownloadWork's fully qualified class name so that a worker factory can find it by name.
 */
package com.dalsatix.maps;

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
    topLevelClass = MapDownloadWork.class
)
public interface MapDownloadWork_HiltModule {
  /**
   * Binds creates no instance here; the map entry simply points at the assisted factory binding.
   * The key must match the worker's class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.dalsatix.maps.MapDownloadWork")
  WorkerAssistedFactory<? extends ListenableWorker> bind(MapDownloadWork_AssistedFactory factory);
}
