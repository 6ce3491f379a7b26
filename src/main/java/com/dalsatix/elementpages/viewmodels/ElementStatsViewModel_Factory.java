/*
 * Builds ElementStatsViewModel objects for dependency injection from 23 javax.inject providers,
 * one for each constructor argument. The constructor and the static create only store the
 * providers. Each get() call resolves every provider in a fixed order and passes the values to
 * newInstance, which calls the view model constructor, so each call yields a new view model. The
 * two CoroutineDispatcher inputs share a type and differ only by the qualifiers named on the
 * class, so their positions in every argument list decide which dispatcher the view model treats
 * as I/O and which as main.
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
 * The empty ScopeMetadata marks the binding as unscoped, so nothing here caches a view model.
 * QualifierMetadata records the IoDispatcher and MainDispatcher qualifiers that separate the two
 * dispatcher providers.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.IoDispatcher",
    "com.dalsatix.di.MainDispatcher"
})
public final class ElementStatsViewModel_Factory implements Factory<ElementStatsViewModel> {
  // The fields hold providers, not resolved values, so no dependency is obtained until get() runs.
  // Whether a provider returns a shared or a new object each time is decided where it is bound,
  // not here.
  public final Provider<AnalyticsController> analyticsController;

  public final Provider<MapApplication> mapApplication;

  public final Provider<ConversionUtils> conversionUtils;

  public final Provider<ElementModelLoader> elementModelLoader;

  public final Provider<LocationsProviderUtils> locationsProviderUtils;

  public final Provider<MapSourceController> mapSourceController;

  public final Provider<MissingElevationLookupController> missingElevationLookupController;

  public final Provider<RemoteConfigValues> remoteConfigValues;

  public final Provider<SubscriptionController> subscriptionController;

  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<CameraController> cameraController;

  public final Provider<ElementRowDefinitionFactory> elementRowDefinitionFactory;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloader;

  public final Provider<RoutingController> routingController;

  public final Provider<PublicObjectRepository> publicObjectRepository;

  public final Provider<WeatherController> weatherController;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroup;

  public final Provider<ElementRowDefinitionsAdapter> elementRowDefinitionsAdapter;

  public final Provider<TrackRecordingController> trackRecordingController;

  public final Provider<SettingsController> settingsController;

  public final Provider<SettingsKeys> settingsKeys;

  // This field and mainDispatcher have the same type, so swapping them in an assignment or
  // argument list would still compile but would give the view model the wrong dispatcher for each
  // role.
  public final Provider<CoroutineDispatcher> ioDispatcher;

  public final Provider<CoroutineDispatcher> mainDispatcher;

  // The constructor stores each provider as given, without null checks and without calling get(),
  // so building the factory has no effect on any dependency.
  public ElementStatsViewModel_Factory(Provider<AnalyticsController> analyticsController,
      Provider<MapApplication> mapApplication, Provider<ConversionUtils> conversionUtils,
      Provider<ElementModelLoader> elementModelLoader,
      Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<MapSourceController> mapSourceController,
      Provider<MissingElevationLookupController> missingElevationLookupController,
      Provider<RemoteConfigValues> remoteConfigValues,
      Provider<SubscriptionController> subscriptionController,
      Provider<CustomGpsProvider> customGpsProvider, Provider<CameraController> cameraController,
      Provider<ElementRowDefinitionFactory> elementRowDefinitionFactory,
      Provider<TrackDirectionDownloader> trackDirectionDownloader,
      Provider<RoutingController> routingController,
      Provider<PublicObjectRepository> publicObjectRepository,
      Provider<WeatherController> weatherController,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroup,
      Provider<ElementRowDefinitionsAdapter> elementRowDefinitionsAdapter,
      Provider<TrackRecordingController> trackRecordingController,
      Provider<SettingsController> settingsController, Provider<SettingsKeys> settingsKeys,
      Provider<CoroutineDispatcher> ioDispatcher, Provider<CoroutineDispatcher> mainDispatcher) {
    this.analyticsController = analyticsController;
    this.mapApplication = mapApplication;
    this.conversionUtils = conversionUtils;
    this.elementModelLoader = elementModelLoader;
    this.locationsProviderUtils = locationsProviderUtils;
    this.mapSourceController = mapSourceController;
    this.missingElevationLookupController = missingElevationLookupController;
    this.remoteConfigValues = remoteConfigValues;
    this.subscriptionController = subscriptionController;
    this.customGpsProvider = customGpsProvider;
    this.cameraController = cameraController;
    this.elementRowDefinitionFactory = elementRowDefinitionFactory;
    this.trackDirectionDownloader = trackDirectionDownloader;
    this.routingController = routingController;
    this.publicObjectRepository = publicObjectRepository;
    this.weatherController = weatherController;
    this.globalMobilePropertyGroup = globalMobilePropertyGroup;
    this.elementRowDefinitionsAdapter = elementRowDefinitionsAdapter;
    this.trackRecordingController = trackRecordingController;
    this.settingsController = settingsController;
    this.settingsKeys = settingsKeys;
    this.ioDispatcher = ioDispatcher;
    this.mainDispatcher = mainDispatcher;
  }

  // Arguments are evaluated from left to right, so providers are resolved in declaration order. If
  // one throws, the providers after it are never called and no view model is built.
  @Override
  public ElementStatsViewModel get() {
    // The factory keeps no reference to the result, so two calls give two separate view models
    // even when some providers return shared objects.
    return newInstance(analyticsController.get(), mapApplication.get(), conversionUtils.get(), elementModelLoader.get(), locationsProviderUtils.get(), mapSourceController.get(), missingElevationLookupController.get(), remoteConfigValues.get(), subscriptionController.get(), customGpsProvider.get(), cameraController.get(), elementRowDefinitionFactory.get(), trackDirectionDownloader.get(), routingController.get(), publicObjectRepository.get(), weatherController.get(), globalMobilePropertyGroup.get(), elementRowDefinitionsAdapter.get(), trackRecordingController.get(), settingsController.get(), settingsKeys.get(), ioDispatcher.get(), mainDispatcher.get());
  }

  // Static counterpart of the constructor with the same parameter order. It allocates a new
  // factory on every call, with no caching.
  public static ElementStatsViewModel_Factory create(
      Provider<AnalyticsController> analyticsController,
      Provider<MapApplication> mapApplication, Provider<ConversionUtils> conversionUtils,
      Provider<ElementModelLoader> elementModelLoader,
      Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<MapSourceController> mapSourceController,
      Provider<MissingElevationLookupController> missingElevationLookupController,
      Provider<RemoteConfigValues> remoteConfigValues,
      Provider<SubscriptionController> subscriptionController,
      Provider<CustomGpsProvider> customGpsProvider, Provider<CameraController> cameraController,
      Provider<ElementRowDefinitionFactory> elementRowDefinitionFactory,
      Provider<TrackDirectionDownloader> trackDirectionDownloader,
      Provider<RoutingController> routingController,
      Provider<PublicObjectRepository> publicObjectRepository,
      Provider<WeatherController> weatherController,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroup,
      Provider<ElementRowDefinitionsAdapter> elementRowDefinitionsAdapter,
      Provider<TrackRecordingController> trackRecordingController,
      Provider<SettingsController> settingsController, Provider<SettingsKeys> settingsKeys,
      Provider<CoroutineDispatcher> ioDispatcher, Provider<CoroutineDispatcher> mainDispatcher) {
    return new ElementStatsViewModel_Factory(analyticsController, mapApplication, conversionUtils, elementModelLoader, locationsProviderUtils, mapSourceController, missingElevationLookupController, remoteConfigValues, subscriptionController, customGpsProvider, cameraController, elementRowDefinitionFactory, trackDirectionDownloader, routingController, publicObjectRepository, weatherController, globalMobilePropertyGroup, elementRowDefinitionsAdapter, trackRecordingController, settingsController, settingsKeys, ioDispatcher, mainDispatcher);
  }

  // Builds the view model from values that are already resolved, so code that holds the
  // dependencies can skip the providers. get() also routes through here, which keeps construction
  // in one place. The argument order must match the ElementStatsViewModel constructor exactly.
  public static ElementStatsViewModel newInstance(AnalyticsController analyticsController,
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
    // No null checks are added here, so any check on these arguments is left to the
    // ElementStatsViewModel constructor.
    return new ElementStatsViewModel(analyticsController, mapApplication, conversionUtils, elementModelLoader, locationsProviderUtils, mapSourceController, missingElevationLookupController, remoteConfigValues, subscriptionController, customGpsProvider, cameraController, elementRowDefinitionFactory, trackDirectionDownloader, routingController, publicObjectRepository, weatherController, globalMobilePropertyGroup, elementRowDefinitionsAdapter, trackRecordingController, settingsController, settingsKeys, ioDispatcher, mainDispatcher);
  }
}
