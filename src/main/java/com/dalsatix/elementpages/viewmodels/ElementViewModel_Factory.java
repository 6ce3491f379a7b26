/*
 * Builds ElementViewModel objects for Dagger from 23 dependencies, each held as a Provider. The
 * constructor, or the static create, only stores the providers. Each get() call then asks every
 * provider for a value, in a fixed order, and passes the values by position to newInstance, which
 * calls the ElementViewModel constructor. newInstance can also be called directly with objects
 * already in hand, skipping the providers. The only state is the final provider references, so
 * get() may be called any number of times.
 */
package com.dalsatix.elementpages.viewmodels;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.camera.CameraController;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.adapters.ElementRowDefinitionsAdapter;
import com.dalsatix.elementpages.rowdefinitions.ElementRowDefinitionFactory;
import com.dalsatix.elementrepositories.PublicObjectRepository;
import com.dalsatix.elevations.MissingElevationLookupController;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.RemoteConfigValues;
import com.dalsatix.weather.WeatherController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty scope means nothing here caches the view model, so each get() call yields a new
 * ElementViewModel. The two qualifiers mark the two CoroutineDispatcher dependencies, which share
 * a type and are told apart only by qualifier in the graph.
 */
@ScopeMetadata
@QualifierMetadata({"com.dalsatix.di.IoDispatcher",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class ElementViewModel_Factory implements Factory<ElementViewModel> {
  // Every provider field is final and set once in the constructor. get() reads them in declaration
  // order, and that order must match the ElementViewModel constructor's parameter order, because
  // all 23 values are passed by position.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  public final Provider<ElementModelLoader> elementModelLoaderProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MissingElevationLookupController> missingElevationLookupControllerProvider;

  public final Provider<RemoteConfigValues> remoteConfigValuesProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  // The name matches its type and does not end in Provider, yet it is a Provider like the others.
  // get() calls it tenth, between the subscription and camera providers.
  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<CameraController> cameraControllerProvider;

  public final Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public final Provider<RoutingController> routingControllerProvider;

  public final Provider<PublicObjectRepository> publicObjectRepositoryProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public final Provider<ElementRowDefinitionsAdapter> elementRowDefinitionsAdapterProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  // Both dispatcher providers have the type Provider<CoroutineDispatcher>, so only position
  // separates them here: this one is passed 22nd and mainDispatcherProvider 23rd. Swapping the two
  // would still compile, but each dispatcher would land in the other's parameter.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Passed last, directly after ioDispatcherProvider; keep the pair in this order in the
  // constructor, in create and in get().
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Only stores references and calls no provider, so no dependency is built until get() runs. The
  // parameters are positional and follow the same order as the fields.
  public ElementViewModel_Factory(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MissingElevationLookupController> missingElevationLookupControllerProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<PublicObjectRepository> publicObjectRepositoryProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<ElementRowDefinitionsAdapter> elementRowDefinitionsAdapterProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.elementModelLoaderProvider = elementModelLoaderProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.missingElevationLookupControllerProvider = missingElevationLookupControllerProvider;
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.customGpsProvider = customGpsProvider;
    this.cameraControllerProvider = cameraControllerProvider;
    this.elementRowDefinitionFactoryProvider = elementRowDefinitionFactoryProvider;
    this.trackDirectionDownloaderProvider = trackDirectionDownloaderProvider;
    this.routingControllerProvider = routingControllerProvider;
    this.publicObjectRepositoryProvider = publicObjectRepositoryProvider;
    this.weatherControllerProvider = weatherControllerProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
    this.elementRowDefinitionsAdapterProvider = elementRowDefinitionsAdapterProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ElementViewModel get() {
    return newInstance(analyticsControllerProvider.get(), mapApplicationProvider.get(), conversionUtilsProvider.get(), elementModelLoaderProvider.get(), locationsProviderUtilsProvider.get(), mapSourceControllerProvider.get(), missingElevationLookupControllerProvider.get(), remoteConfigValuesProvider.get(), subscriptionControllerProvider.get(), customGpsProvider.get(), cameraControllerProvider.get(), elementRowDefinitionFactoryProvider.get(), trackDirectionDownloaderProvider.get(), routingControllerProvider.get(), publicObjectRepositoryProvider.get(), weatherControllerProvider.get(), globalMobilePropertyGroupProvider.get(), elementRowDefinitionsAdapterProvider.get(), trackRecordingControllerProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  // Static entry point with the same 23 positional parameters as the constructor. It adds no
  // checks and returns a new factory on each call, unlike the key factory in this package, which
  // reuses one instance.
  public static ElementViewModel_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MissingElevationLookupController> missingElevationLookupControllerProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<PublicObjectRepository> publicObjectRepositoryProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<ElementRowDefinitionsAdapter> elementRowDefinitionsAdapterProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ElementViewModel_Factory(analyticsControllerProvider, mapApplicationProvider, conversionUtilsProvider, elementModelLoaderProvider, locationsProviderUtilsProvider, mapSourceControllerProvider, missingElevationLookupControllerProvider, remoteConfigValuesProvider, subscriptionControllerProvider, customGpsProvider, cameraControllerProvider, elementRowDefinitionFactoryProvider, trackDirectionDownloaderProvider, routingControllerProvider, publicObjectRepositoryProvider, weatherControllerProvider, globalMobilePropertyGroupProvider, elementRowDefinitionsAdapterProvider, trackRecordingControllerProvider, settingsControllerProvider, settingsKeysProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  // Builds the view model straight from resolved objects. get() uses the same path after resolving
  // its providers. Each parameter goes unchanged to the ElementViewModel constructor argument at
  // the same position, so a caller must keep the IO dispatcher before the main dispatcher.
  public static ElementViewModel newInstance(AnalyticsController analyticsController,
      MapApplication mapApplication, ConversionUtils conversionUtils,
      ElementModelLoader elementModelLoader, LocationsProviderUtils locationsProviderUtils,
      MapSourceController mapSourceController,
      MissingElevationLookupController missingElevationLookupController,
      RemoteConfigValues remoteConfigValues, SubscriptionController subscriptionController,
      CustomGpsProvider customGpsProvider, CameraController cameraController,
      ElementRowDefinitionFactory elementRowDefinitionFactory,
      TrackDirectionDownloader trackDirectionDownloader, RoutingController routingController,
      PublicObjectRepository publicObjectRepository, WeatherController weatherController,
      GlobalMobilePropertyGroup globalMobilePropertyGroup,
      ElementRowDefinitionsAdapter elementRowDefinitionsAdapter,
      TrackRecordingController trackRecordingController, SettingsController settingsController,
      SettingsKeys settingsKeys, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new ElementViewModel(analyticsController, mapApplication, conversionUtils, elementModelLoader, locationsProviderUtils, mapSourceController, missingElevationLookupController, remoteConfigValues, subscriptionController, customGpsProvider, cameraController, elementRowDefinitionFactory, trackDirectionDownloader, routingController, publicObjectRepository, weatherController, globalMobilePropertyGroup, elementRowDefinitionsAdapter, trackRecordingController, settingsController, settingsKeys, ioDispatcher, mainDispatcher);
  }
}
