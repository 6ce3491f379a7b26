/*
 * Creates MapContextPropertyGroup for Dagger. On each get it resolves the MapApplication and
 * MapSourceController providers, in that order, and passes the values to newInstance, which calls
 * the constructor. No instance is kept despite the Singleton scope metadata, and create only wraps
 * the constructor.
 */
package com.dalsatix.analytics.propertygroups;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapSourceController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapContextPropertyGroup_Factory implements Factory<MapContextPropertyGroup> {
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public MapContextPropertyGroup_Factory(Provider<MapApplication> mapApplicationProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
  }

  @Override
  public MapContextPropertyGroup get() {
    return newInstance(mapApplicationProvider.get(), mapSourceControllerProvider.get());
  }

  public static MapContextPropertyGroup_Factory create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    return new MapContextPropertyGroup_Factory(mapApplicationProvider, mapSourceControllerProvider);
  }

  // Can be called without providers when both dependencies are already at hand. It only passes
  // them to the constructor in the same order.
  public static MapContextPropertyGroup newInstance(MapApplication mapApplication,
      MapSourceController mapSourceController) {
    return new MapContextPropertyGroup(mapApplication, mapSourceController);
  }
}
