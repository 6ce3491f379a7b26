/*
 * A Dagger members injector that fills seven fields of a FeaturesListViewModel. It holds one
 * Provider per field and asks each provider for a value only when injectMembers runs. It then
 * hands each value to a static helper that assigns it to the matching field. The static helpers
 * can also be called one at a time to set a single field. Because the helpers assign the fields
 * directly, those fields must not be private.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.weather.WeatherController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesListViewModel_MembersInjector implements MembersInjector<FeaturesListViewModel> {
  // Each provider supplies one field. Whether a call yields a fresh or a shared object depends on
  // how that type is bound in the component.
  public final Provider<ElevationLookup> elevationLookupProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  public final Provider<RoutingController> routingControllerProvider;

  public final Provider<ElementModelLoader> elementModelLoaderProvider;

  // Only stores the providers and does not call them, so a null provider fails with
  // NullPointerException only later, inside injectMembers.
  public FeaturesListViewModel_MembersInjector(
      Provider<ElevationLookup> elevationLookupProvider, Provider<MapApplication> appProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider) {
    this.elevationLookupProvider = elevationLookupProvider;
    this.appProvider = appProvider;
    this.trackDirectionDownloaderProvider = trackDirectionDownloaderProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.weatherControllerProvider = weatherControllerProvider;
    this.routingControllerProvider = routingControllerProvider;
    this.elementModelLoaderProvider = elementModelLoaderProvider;
  }

  // Static factory that a component uses in place of the constructor. It builds the same injector
  // with the providers in the same order.
  public static MembersInjector<FeaturesListViewModel> create(
      Provider<ElevationLookup> elevationLookupProvider, Provider<MapApplication> appProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider) {
    return new FeaturesListViewModel_MembersInjector(elevationLookupProvider, appProvider, trackDirectionDownloaderProvider, gpsProviderProvider, weatherControllerProvider, routingControllerProvider, elementModelLoaderProvider);
  }

  // Fetches and assigns the values in a fixed order, beginning with elevationLookup and ending
  // with elementModelLoader. If a provider throws, the fields assigned before it stay set and the
  // later ones stay unset.
  @Override
  public void injectMembers(FeaturesListViewModel instance) {
    injectElevationLookup(instance, elevationLookupProvider.get());
    injectApp(instance, appProvider.get());
    injectTrackDirectionDownloader(instance, trackDirectionDownloaderProvider.get());
    injectGpsProvider(instance, gpsProviderProvider.get());
    injectWeatherController(instance, weatherControllerProvider.get());
    injectRoutingController(instance, routingControllerProvider.get());
    injectElementModelLoader(instance, elementModelLoaderProvider.get());
  }

  // The annotation records which field this helper writes. The helper assigns the value as given,
  // including null.
  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListViewModel.elevationLookup")
  public static void injectElevationLookup(FeaturesListViewModel instance,
      ElevationLookup elevationLookup) {
    instance.elevationLookup = elevationLookup;
  }

  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListViewModel.app")
  public static void injectApp(FeaturesListViewModel instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListViewModel.trackDirectionDownloader")
  public static void injectTrackDirectionDownloader(FeaturesListViewModel instance,
      TrackDirectionDownloader trackDirectionDownloader) {
    instance.trackDirectionDownloader = trackDirectionDownloader;
  }

  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListViewModel.gpsProvider")
  public static void injectGpsProvider(FeaturesListViewModel instance,
      CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListViewModel.weatherController")
  public static void injectWeatherController(FeaturesListViewModel instance,
      WeatherController weatherController) {
    instance.weatherController = weatherController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListViewModel.routingController")
  public static void injectRoutingController(FeaturesListViewModel instance,
      RoutingController routingController) {
    instance.routingController = routingController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListViewModel.elementModelLoader")
  public static void injectElementModelLoader(FeaturesListViewModel instance,
      ElementModelLoader elementModelLoader) {
    instance.elementModelLoader = elementModelLoader;
  }
}
