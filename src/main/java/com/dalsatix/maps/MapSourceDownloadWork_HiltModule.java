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
    topLevelClass = MapSourceDownloadWork.class
)
public interface MapSourceDownloadWork_HiltModule {
  /**
   * The key must equal MapSourceDownloadWork's fully qualified class name. The worker factory looks
   * workers up by that name, so renaming or moving the class breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.dalsatix.maps.MapSourceDownloadWork")
  WorkerAssistedFactory<? extends ListenableWorker> bind(MapSourceDownloadWork_AssistedFactory factory);
}
