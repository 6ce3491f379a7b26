/*
 * Implements the delete-work assisted factory by delegating to MapDeleteWork_Factory. That factory
 * supplies the injected dependency, while the context and worker parameters arrive at run time.
 */
package com.dalsatix.maps;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MapDeleteWork_AssistedFactory_Impl implements MapDeleteWork_AssistedFactory {
  public final MapDeleteWork_Factory delegateFactory;

  public MapDeleteWork_AssistedFactory_Impl(MapDeleteWork_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapDeleteWork create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<MapDeleteWork_AssistedFactory> create(
      MapDeleteWork_Factory delegateFactory) {
    // Wraps the new implementation in a provider that returns that same instance on every call.
    return InstanceFactory.create(new MapDeleteWork_AssistedFactory_Impl(delegateFactory));
  }
}
