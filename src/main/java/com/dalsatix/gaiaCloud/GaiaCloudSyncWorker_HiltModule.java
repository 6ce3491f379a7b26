/*
 * Registers the GaiaCloudSyncWorker assisted factory in Hilt's singleton-wide worker factory map,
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
    topLevelClass = GaiaCloudSyncWorker.class
)
public interface GaiaCloudSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.dalsatix.gaiaCloud.GaiaCloudSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(GaiaCloudSyncWorker_AssistedFactory factory);
}
