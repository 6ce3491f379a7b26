/*
 * Creates MapDeleteWork instances by combining the runtime context and worker parameters with a
 * MapsProviderUtils drawn from its provider. It implements no Factory interface, since its get
 * needs two runtime arguments.
 */
package com.dalsatix.maps;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDeleteWork_Factory {
  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public MapDeleteWork_Factory(Provider<MapsProviderUtils> mapsProviderUtilsProvider) {
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
  }

  public MapDeleteWork get(Context context, WorkerParameters params) {
    // One MapsProviderUtils is requested for each worker built.
    return newInstance(context, params, mapsProviderUtilsProvider.get());
  }

  public static MapDeleteWork_Factory create(
      Provider<MapsProviderUtils> mapsProviderUtilsProvider) {
    return new MapDeleteWork_Factory(mapsProviderUtilsProvider);
  }

  public static MapDeleteWork newInstance(Context context, WorkerParameters params,
      MapsProviderUtils mapsProviderUtils) {
    return new MapDeleteWork(context, params, mapsProviderUtils);
  }
}
