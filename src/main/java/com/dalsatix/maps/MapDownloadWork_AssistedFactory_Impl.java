/*
 * Implements the download-work assisted factory by forwarding the runtime context and worker
 * parameters to MapDownloadWork_Factory. That factory adds the injected dependencies.
 */
package com.dalsatix.maps;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MapDownloadWork_AssistedFactory_Impl implements MapDownloadWork_AssistedFactory {
  public final MapDownloadWork_Factory delegateFactory;

  public MapDownloadWork_AssistedFactory_Impl(MapDownloadWork_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapDownloadWork create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<MapDownloadWork_AssistedFactory> create(
      MapDownloadWork_Factory delegateFactory) {
    // The returned provider hands back this one implementation instance every time.
    return InstanceFactory.create(new MapDownloadWork_AssistedFactory_Impl(delegateFactory));
  }
}
