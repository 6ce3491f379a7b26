/*
 * Builds FeaturesListViewModel instances for Dagger from nine providers, one per constructor
 * argument. The constructor and create only store the providers. Each get() call pulls one value
 * from every provider, in constructor order, and hands them to newInstance, which calls the view
 * model constructor. So every get() yields a new view model, while whether the dependencies are
 * shared depends on how their own providers are bound. newInstance can also be called directly
 * with ready values, skipping the providers.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.weather.WeatherController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is listed, so nothing here caches the view model. The qualifier list tells the three
 * CoroutineDispatcher parameters apart, since they share one type.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.DefaultDispatcher",
    "com.dalsatix.di.IoDispatcher",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class FeaturesListViewModel_Factory implements Factory<FeaturesListViewModel> {
  // Each field is read on every get(), so it must stay non-null for the factory's whole life.
  public final Provider<MapApplication> applicationProvider;

  public final Provider<ElementModelLoader> elementModelLoaderProvider;

  public final Provider<ElevationLookup> elevationLookupProvider;

  public final Provider<RoutingController> routingControllerProvider;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  // The three dispatcher providers have the same type and are told apart only by position and
  // qualifier, so swapping two of them in a call still compiles but passes the wrong dispatcher.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Argument order here must match the order get() and newInstance use, because the three
  // dispatcher providers would still type-check if mixed up.
  public FeaturesListViewModel_Factory(Provider<MapApplication> applicationProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.elementModelLoaderProvider = elementModelLoaderProvider;
    this.elevationLookupProvider = elevationLookupProvider;
    this.routingControllerProvider = routingControllerProvider;
    this.trackDirectionDownloaderProvider = trackDirectionDownloaderProvider;
    this.weatherControllerProvider = weatherControllerProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  // Calls each provider's get() exactly once per call, so one view model gets one value from each
  // provider; a provider that throws aborts creation before the constructor runs.
  @Override
  public FeaturesListViewModel get() {
    return newInstance(applicationProvider.get(), elementModelLoaderProvider.get(), elevationLookupProvider.get(), routingControllerProvider.get(), trackDirectionDownloaderProvider.get(), weatherControllerProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  // Static entry point the component uses instead of the constructor; it adds no checks or
  // caching.
  public static FeaturesListViewModel_Factory create(Provider<MapApplication> applicationProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new FeaturesListViewModel_Factory(applicationProvider, elementModelLoaderProvider, elevationLookupProvider, routingControllerProvider, trackDirectionDownloaderProvider, weatherControllerProvider, defaultDispatcherProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  // Passes the nine values straight to the view model constructor in the same order, with no null
  // checks of its own.
  public static FeaturesListViewModel newInstance(MapApplication application,
      ElementModelLoader elementModelLoader, ElevationLookup elevationLookup,
      RoutingController routingController, TrackDirectionDownloader trackDirectionDownloader,
      WeatherController weatherController, CoroutineDispatcher defaultDispatcher,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new FeaturesListViewModel(application, elementModelLoader, elevationLookup, routingController, trackDirectionDownloader, weatherController, defaultDispatcher, ioDispatcher, mainDispatcher);
  }
}
