/*
 * Writes app, provider utils and tile util into the fields of an existing OfflineTileCacheLoader.
 * injectMembers pulls one value from each stored provider and passes it to the matching static
 * setter. OfflineTileCacheLoader_Factory bypasses injectMembers and calls the setters directly
 * with its own providers.
 */
package com.dalsatix.mapUtil;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.util.TileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineTileCacheLoader_MembersInjector implements MembersInjector<OfflineTileCacheLoader> {
  public final Provider<MapApplication> appProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<TileUtil> tileUtilProvider;

  // Only stores references; no dependency is created until injectMembers calls get().
  public OfflineTileCacheLoader_MembersInjector(Provider<MapApplication> appProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<TileUtil> tileUtilProvider) {
    this.appProvider = appProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.tileUtilProvider = tileUtilProvider;
  }

  // Static entry point that forwards the providers unchanged to the constructor without validating
  // them.
  public static MembersInjector<OfflineTileCacheLoader> create(Provider<MapApplication> appProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<TileUtil> tileUtilProvider) {
    return new OfflineTileCacheLoader_MembersInjector(appProvider, mapsProviderUtilsProvider, tileUtilProvider);
  }

  // Fetches all three values on every call and overwrites the fields. If a get() throws partway
  // through, app may already be replaced while the later fields keep their old values.
  @Override
  public void injectMembers(OfflineTileCacheLoader instance) {
    injectApp(instance, appProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectTileUtil(instance, tileUtilProvider.get());
  }

  // Plain assignment with no null check, so passing null clears the field. The annotation records
  // the full field name.
  @InjectedFieldSignature("com.dalsatix.mapUtil.OfflineTileCacheLoader.app")
  public static void injectApp(OfflineTileCacheLoader instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapUtil.OfflineTileCacheLoader.mapsProviderUtils")
  public static void injectMapsProviderUtils(OfflineTileCacheLoader instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  // The final setter in both injectMembers and the factory's get, so tileUtil is the last
  // dependency in place.
  @InjectedFieldSignature("com.dalsatix.mapUtil.OfflineTileCacheLoader.tileUtil")
  public static void injectTileUtil(OfflineTileCacheLoader instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }
}
