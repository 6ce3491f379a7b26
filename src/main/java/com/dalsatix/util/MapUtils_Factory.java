/*
 * Dagger factory for MapUtils that passes the application object from its provider into the
 * constructor. get() builds a new MapUtils on each call, and the Singleton scope is only recorded
 * as metadata.
 */
package com.dalsatix.util;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MapUtils_Factory implements Factory<MapUtils> {
  public final Provider<MapApplication> mapApplicationProvider;

  public MapUtils_Factory(Provider<MapApplication> mapApplicationProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
  }

  @Override
  public MapUtils get() {
    return newInstance(mapApplicationProvider.get());
  }

  public static MapUtils_Factory create(Provider<MapApplication> mapApplicationProvider) {
    return new MapUtils_Factory(mapApplicationProvider);
  }

  public static MapUtils newInstance(MapApplication mapApplication) {
    return new MapUtils(mapApplication);
  }
}
