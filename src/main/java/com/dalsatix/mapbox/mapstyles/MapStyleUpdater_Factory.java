/*
 * Builds a MapStyleUpdater from four providers: a loader, a metadata cache, a coroutine scope and
 * a dispatcher. get draws one value from each provider on every call and passes them to
 * newInstance, which calls the constructor. create and newInstance are static, so callers can
 * build the factory or the updater without an existing instance. The qualifier metadata records
 * that two of these bindings are qualified, the app IO scope and the main dispatcher.
 */
package com.dalsatix.mapbox.mapstyles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
  "com.dalsatix.di.AppIoCoroutineScope",
  "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class MapStyleUpdater_Factory implements Factory<MapStyleUpdater> {
  public final Provider<MapStyleLoader> loaderProvider;

  public final Provider<MapStyleMetadataCache> cacheProvider;

  // This must be the scope bound under the app IO qualifier, not just any CoroutineScope.
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public MapStyleUpdater_Factory(Provider<MapStyleLoader> loaderProvider,
      Provider<MapStyleMetadataCache> cacheProvider, Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loaderProvider = loaderProvider;
    this.cacheProvider = cacheProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MapStyleUpdater get() {
    // Each call constructs a new MapStyleUpdater; this factory keeps no cached instance. The
    // argument order must match the constructor.
    return newInstance(loaderProvider.get(), cacheProvider.get(), scopeProvider.get(), dispatcherProvider.get());
  }

  public static MapStyleUpdater_Factory create(Provider<MapStyleLoader> loaderProvider,
      Provider<MapStyleMetadataCache> cacheProvider, Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MapStyleUpdater_Factory(loaderProvider, cacheProvider, scopeProvider, dispatcherProvider);
  }

  public static MapStyleUpdater newInstance(MapStyleLoader loader, MapStyleMetadataCache cache,
      CoroutineScope scope, CoroutineDispatcher dispatcher) {
    return new MapStyleUpdater(loader, cache, scope, dispatcher);
  }
}
