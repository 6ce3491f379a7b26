/*
 * Builds DownloadViewModel instances for the dependency graph. It stores one provider per
 * constructor argument. Each get() call asks every provider for its current value and passes the
 * six values, in constructor order, to newInstance. The two create overloads build the factory
 * from either Dagger's own Provider type or javax.inject.Provider, and the second overload adapts
 * each of its arguments first. newInstance can also be called directly with dependencies that are
 * already resolved.
 */
package com.dalsatix.saveObjectFragments.viewModels;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The two qualifiers tell the two CoroutineDispatcher dependencies apart, because both have the
 * same type.
 */
@QualifierMetadata({
    "com.dalsatix.di.IoDispatcher",
    "com.dalsatix.di.MainDispatcher"
})
@ScopeMetadata
@DaggerGenerated
public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  // This provider and mainDispatcherProvider have the same type, so swapping them anywhere in this
  // class would still compile while passing the wrong dispatcher.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Only stores the providers and calls none of them, so no dependency is built until get() runs.
  public DownloadViewModel_Factory(Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapDownloadCreationUtilsProvider = mapDownloadCreationUtilsProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public DownloadViewModel get() {
    // The argument order must match DownloadViewModel's constructor. A fresh view model is built
    // on every call, because nothing here caches the result.
    return newInstance(mapSourceControllerProvider.get(), mapDownloadCreationUtilsProvider.get(), analyticsControllerProvider.get(), locationsProviderUtilsProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static DownloadViewModel_Factory create(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new DownloadViewModel_Factory(mapSourceControllerProvider, mapDownloadCreationUtilsProvider, analyticsControllerProvider, locationsProviderUtilsProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  // Overload for javax.inject.Provider arguments. Each one is wrapped with
  // Providers.asDaggerProvider, so the constructor only ever receives Dagger providers.
  public static DownloadViewModel_Factory create(
      javax.inject.Provider<MapSourceController> mapSourceControllerProvider,
      javax.inject.Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider,
      javax.inject.Provider<AnalyticsController> analyticsControllerProvider,
      javax.inject.Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new DownloadViewModel_Factory(Providers.asDaggerProvider(mapSourceControllerProvider), Providers.asDaggerProvider(mapDownloadCreationUtilsProvider), Providers.asDaggerProvider(analyticsControllerProvider), Providers.asDaggerProvider(locationsProviderUtilsProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  // Creates the view model from values that are already resolved, without using any provider.
  // get() also routes through this method.
  public static DownloadViewModel newInstance(MapSourceController mapSourceController,
      MapDownloadCreationUtils mapDownloadCreationUtils,
      AnalyticsController analyticsController,
      LocationsProviderUtils locationsProviderUtils, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new DownloadViewModel(mapSourceController, mapDownloadCreationUtils, analyticsController, locationsProviderUtils, ioDispatcher, mainDispatcher);
  }
}
