/*
 * Builds MapStyleController for Dagger from eight providers. The constructor and create store the
 * providers; each get() call resolves seven of them into instances and builds a new controller
 * through newInstance. MapStyleMerger is the exception: its provider is passed on unresolved, so
 * the controller itself decides when to call it for a merger. The annotations record the Singleton
 * scope and a qualifier used on one of the dependencies. Any sharing of a single controller comes
 * from the scope, not from this factory, whose get() never caches.
 */
package com.dalsatix.mapbox.mapstyles;

import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.FileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the Singleton scope and the qualifier used on one of the injected dependencies, without
 * applying either here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalsatix.di.AppIoCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapStyleController_Factory implements Factory<MapStyleController> {
  // Providers are stored unresolved, and get() is not called on any of them until a controller is
  // built.
  public final Provider<ConversionUtils> conversionUtilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<MapStyleLoader> mapStyleLoaderProvider;

  public final Provider<MapStyleMerger> mapStyleMergerProvider;

  public final Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider;

  public final Provider<MapStyleUpdater> mapStyleUpdaterProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  public MapStyleController_Factory(Provider<ConversionUtils> conversionUtilsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<MapStyleMerger> mapStyleMergerProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapStyleUpdater> mapStyleUpdaterProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.mapStyleLoaderProvider = mapStyleLoaderProvider;
    this.mapStyleMergerProvider = mapStyleMergerProvider;
    this.mapStyleMetadataCacheProvider = mapStyleMetadataCacheProvider;
    this.mapStyleUpdaterProvider = mapStyleUpdaterProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MapStyleController get() {
    // mapStyleMergerProvider is passed as is, not resolved with get(), because the controller's
    // constructor takes a Provider for the merger.
    return newInstance(conversionUtilsProvider.get(), fileUtilProvider.get(), mapStyleLoaderProvider.get(), mapStyleMergerProvider, mapStyleMetadataCacheProvider.get(), mapStyleUpdaterProvider.get(), mapsProviderUtilsProvider.get(), coroutineScopeProvider.get());
  }

  public static MapStyleController_Factory create(
      Provider<ConversionUtils> conversionUtilsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<MapStyleMerger> mapStyleMergerProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapStyleUpdater> mapStyleUpdaterProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new MapStyleController_Factory(conversionUtilsProvider, fileUtilProvider, mapStyleLoaderProvider, mapStyleMergerProvider, mapStyleMetadataCacheProvider, mapStyleUpdaterProvider, mapsProviderUtilsProvider, coroutineScopeProvider);
  }

  // Builds a controller from ready instances, except the merger, which must still be passed as a
  // Provider.
  public static MapStyleController newInstance(ConversionUtils conversionUtils, FileUtil fileUtil,
      MapStyleLoader mapStyleLoader, Provider<MapStyleMerger> mapStyleMergerProvider,
      MapStyleMetadataCache mapStyleMetadataCache, MapStyleUpdater mapStyleUpdater,
      MapsProviderUtils mapsProviderUtils, CoroutineScope coroutineScope) {
    return new MapStyleController(conversionUtils, fileUtil, mapStyleLoader, mapStyleMergerProvider, mapStyleMetadataCache, mapStyleUpdater, mapsProviderUtils, coroutineScope);
  }
}
