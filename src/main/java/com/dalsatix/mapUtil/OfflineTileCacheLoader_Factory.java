/*
 * Creates OfflineTileCacheLoader with its no-argument constructor, then sets its app, provider
 * utils and tile util fields through OfflineTileCacheLoader_MembersInjector's static setters. Each
 * get() returns a new object and calls get() once on each of the three providers. The factory
 * caches nothing itself, although the class metadata marks the type as Singleton-scoped.
 */
package com.dalsatix.mapUtil;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.util.TileUtil;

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
public final class OfflineTileCacheLoader_Factory implements Factory<OfflineTileCacheLoader> {
  public final Provider<MapApplication> appProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public OfflineTileCacheLoader_Factory(Provider<MapApplication> appProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<TileUtil> tileUtilProvider) {
    this.appProvider = appProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.tileUtilProvider = tileUtilProvider;
  }

  // Construction comes before injection, so the loader's constructor cannot rely on app,
  // mapsProviderUtils or tileUtil.
  @Override
  public OfflineTileCacheLoader get() {
    OfflineTileCacheLoader instance = newInstance();
    OfflineTileCacheLoader_MembersInjector.injectApp(instance, appProvider.get());
    OfflineTileCacheLoader_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    OfflineTileCacheLoader_MembersInjector.injectTileUtil(instance, tileUtilProvider.get());
    return instance;
  }

  // Forwards the three providers unchanged to the constructor and calls none of them.
  public static OfflineTileCacheLoader_Factory create(Provider<MapApplication> appProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider, Provider<TileUtil> tileUtilProvider) {
    return new OfflineTileCacheLoader_Factory(appProvider, mapsProviderUtilsProvider, tileUtilProvider);
  }

  // Returns an instance whose three fields are not set by this method.
  public static OfflineTileCacheLoader newInstance() {
    return new OfflineTileCacheLoader();
  }
}
