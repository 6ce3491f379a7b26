/*
 * Builds MapStyleMetadataCache for Dagger: get() calls the no-argument constructor and then sets
 * the loader, source factory and tile URL cache through the members injector's static setters. The
 * singleton scope named in the metadata is applied by whatever wraps this factory; get() itself
 * constructs a new cache on every call.
 */
package com.dalsatix.mapbox.mapstyles;

import com.dalsatix.maps.TileUrlCache;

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
public final class MapStyleMetadataCache_Factory implements Factory<MapStyleMetadataCache> {
  private final Provider<MapStyleLoader> mapStyleLoaderProvider;

  private final Provider<MapStyleSourceFactory> mapStyleSourceFactoryProvider;

  private final Provider<TileUrlCache> tileUrlCacheProvider;

  public MapStyleMetadataCache_Factory(Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<MapStyleSourceFactory> mapStyleSourceFactoryProvider,
      Provider<TileUrlCache> tileUrlCacheProvider) {
    this.mapStyleLoaderProvider = mapStyleLoaderProvider;
    this.mapStyleSourceFactoryProvider = mapStyleSourceFactoryProvider;
    this.tileUrlCacheProvider = tileUrlCacheProvider;
  }

  // Fields are set only after the constructor, so the constructor can fill its maps and default
  // glyphs URL but cannot use the three injected dependencies.
  @Override
  public MapStyleMetadataCache get() {
    MapStyleMetadataCache instance = newInstance();
    MapStyleMetadataCache_MembersInjector.injectMapStyleLoader(instance, mapStyleLoaderProvider.get());
    MapStyleMetadataCache_MembersInjector.injectMapStyleSourceFactory(instance, mapStyleSourceFactoryProvider.get());
    MapStyleMetadataCache_MembersInjector.injectTileUrlCache(instance, tileUrlCacheProvider.get());
    return instance;
  }

  public static MapStyleMetadataCache_Factory create(
      Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<MapStyleSourceFactory> mapStyleSourceFactoryProvider,
      Provider<TileUrlCache> tileUrlCacheProvider) {
    return new MapStyleMetadataCache_Factory(mapStyleLoaderProvider, mapStyleSourceFactoryProvider, tileUrlCacheProvider);
  }

  // Returns a cache whose injected fields are unset, even though cacheStyle calls into the loader,
  // source factory and tile URL cache.
  public static MapStyleMetadataCache newInstance() {
    return new MapStyleMetadataCache();
  }
}
