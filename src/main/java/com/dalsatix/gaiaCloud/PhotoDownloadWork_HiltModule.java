/*
 * Registers the PhotoDownloadWork assisted factory in Hilt's singleton-wide worker factory map,
 * keyed by the worker's fully qualified class name.
 */
package com.dalsatix.gaiaCloud;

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
    topLevelClass = PhotoDownloadWork.class
)
public interface PhotoDownloadWork_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.dalsatix.gaiaCloud.PhotoDownloadWork")
  WorkerAssistedFactory<? extends ListenableWorker> bind(PhotoDownloadWork_AssistedFactory factory);
}
