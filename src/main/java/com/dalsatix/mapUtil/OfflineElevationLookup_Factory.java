/*
 * Creates OfflineElevationLookup with its no-argument constructor, then sets its three fields
 * through OfflineElevationLookup_MembersInjector's static setters. Each get() builds a new
 * instance and calls get() once on each provider. Unlike the other two factories here, its scope
 * metadata carries no scope name, so nothing marks this type as shared.
 */
package com.dalsatix.mapUtil;

import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineElevationLookup_Factory implements Factory<OfflineElevationLookup> {
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<OfflineTileCacheLoader> offlineTileCacheLoaderProvider;

  public OfflineElevationLookup_Factory(Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<OfflineTileCacheLoader> offlineTileCacheLoaderProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.offlineTileCacheLoaderProvider = offlineTileCacheLoaderProvider;
  }

  // Construction comes first, then field injection, so the constructor cannot use any of the three
  // dependencies.
  @Override
  public OfflineElevationLookup get() {
    OfflineElevationLookup instance = newInstance();
    OfflineElevationLookup_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    OfflineElevationLookup_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    // The cache loader is set last; OfflineTileCacheLoader's factory is marked Singleton-scoped,
    // while this type is not.
    OfflineElevationLookup_MembersInjector.injectOfflineTileCacheLoader(instance, offlineTileCacheLoaderProvider.get());
    return instance;
  }

  // Forwards the three providers unchanged to the constructor and calls none of them.
  public static OfflineElevationLookup_Factory create(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<OfflineTileCacheLoader> offlineTileCacheLoaderProvider) {
    return new OfflineElevationLookup_Factory(mapSourceControllerProvider, mapsProviderUtilsProvider, offlineTileCacheLoaderProvider);
  }

  // Returns a bare instance; none of the three fields is set by this method.
  public static OfflineElevationLookup newInstance() {
    return new OfflineElevationLookup();
  }
}
