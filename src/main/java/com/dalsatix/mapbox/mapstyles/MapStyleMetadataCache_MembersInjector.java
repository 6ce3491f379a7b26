/*
 * Fills the three injected fields of an existing MapStyleMetadataCache. injectMembers takes one
 * value from each provider and assigns it through a public static setter, and
 * MapStyleMetadataCache_Factory reuses those setters after construction. The setters write the
 * cache's public fields directly, with no null check.
 */
package com.dalsatix.mapbox.mapstyles;

import com.dalsatix.maps.TileUrlCache;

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
public final class MapStyleMetadataCache_MembersInjector implements MembersInjector<MapStyleMetadataCache> {
  private final Provider<MapStyleLoader> mapStyleLoaderProvider;

  private final Provider<MapStyleSourceFactory> mapStyleSourceFactoryProvider;

  private final Provider<TileUrlCache> tileUrlCacheProvider;

  // Holds the providers without resolving them; they are resolved on each injectMembers call.
  public MapStyleMetadataCache_MembersInjector(Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<MapStyleSourceFactory> mapStyleSourceFactoryProvider,
      Provider<TileUrlCache> tileUrlCacheProvider) {
    this.mapStyleLoaderProvider = mapStyleLoaderProvider;
    this.mapStyleSourceFactoryProvider = mapStyleSourceFactoryProvider;
    this.tileUrlCacheProvider = tileUrlCacheProvider;
  }

  public static MembersInjector<MapStyleMetadataCache> create(
      Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<MapStyleSourceFactory> mapStyleSourceFactoryProvider,
      Provider<TileUrlCache> tileUrlCacheProvider) {
    return new MapStyleMetadataCache_MembersInjector(mapStyleLoaderProvider, mapStyleSourceFactoryProvider, tileUrlCacheProvider);
  }

  // The order is loader, source factory, tile URL cache; a provider that throws leaves the fields
  // after it unset.
  @Override
  public void injectMembers(MapStyleMetadataCache instance) {
    injectMapStyleLoader(instance, mapStyleLoaderProvider.get());
    injectMapStyleSourceFactory(instance, mapStyleSourceFactoryProvider.get());
    injectTileUrlCache(instance, tileUrlCacheProvider.get());
  }

  // The annotation string names the field this setter writes, so Dagger can associate the two.
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache.mapStyleLoader")
  public static void injectMapStyleLoader(MapStyleMetadataCache instance,
      MapStyleLoader mapStyleLoader) {
    instance.mapStyleLoader = mapStyleLoader;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache.mapStyleSourceFactory")
  public static void injectMapStyleSourceFactory(MapStyleMetadataCache instance,
      MapStyleSourceFactory mapStyleSourceFactory) {
    instance.mapStyleSourceFactory = mapStyleSourceFactory;
  }

  // The tile URL cache set here receives tile URLs whenever cacheStyle handles a source that
  // carries http or https tiles.
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache.tileUrlCache")
  public static void injectTileUrlCache(MapStyleMetadataCache instance, TileUrlCache tileUrlCache) {
    instance.tileUrlCache = tileUrlCache;
  }
}
