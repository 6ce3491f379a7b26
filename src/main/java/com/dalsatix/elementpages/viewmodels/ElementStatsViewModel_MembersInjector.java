/*
 * Fills the dependency fields of an existing ElementStatsViewModel through Dagger's
 * MembersInjector interface, with the same twenty-one dependency types as the page view model's
 * injector. The create factory passes its Providers to the constructor, which keeps them in final
 * fields and fetches nothing. When injectMembers runs, it pulls one value from each provider and
 * passes it, together with the instance, to a static helper on ElementViewModel_MembersInjector.
 * No state is kept beyond the providers, and injectMembers may only be called on an injector that
 * create or the constructor has produced.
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
import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.RemoteConfigValues;
import com.dalsatix.weather.WeatherController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Typed to ElementStatsViewModel only, so the compiler rejects passing an ElementPageViewModel to
 * this injector even though both share the same helper methods.
 */
@QualifierMetadata
@DaggerGenerated
public final class ElementStatsViewModel_MembersInjector implements MembersInjector<ElementStatsViewModel> {
  /**
   * Providers are stored instead of values, which defers every dependency lookup to injectMembers;
   * whether get returns a fresh or a shared object is decided by the provider, not by this class.
   */
  public final Provider<AnalyticsController> analyticsController;

  public final Provider<MapApplication> app;

  public final Provider<ElementModelLoader> elementModelLoader;

  public final Provider<LocationsProviderUtils> locationsProviderUtils;

  public final Provider<MapSourceController> mapSourceController;

  public final Provider<MissingElevationLookupController> missingElevationLookupController;

  public final Provider<RemoteConfigValues> remoteConfigValues;

  public final Provider<SearchRepository> searchRepository;

  public final Provider<ThreadPoolExecutors> threadPoolExecutors;

  public final Provider<SubscriptionController> subscriptionController;

  /**
   * The gpsProvider name refers to a Provider<CustomGpsProvider>, so gpsProvider.get() yields the
   * CustomGpsProvider itself.
   */
  public final Provider<CustomGpsProvider> gpsProvider;

  public final Provider<CameraController> cameraController;

  /**
   * Named factory but holds the ElementRowDefinitionFactory provider, which injectFactory
   * receives.
   */
  public final Provider<ElementRowDefinitionFactory> factory;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloader;

  public final Provider<RoutingController> routingController;

  public final Provider<PublicObjectRepository> publicObjectRepository;

  public final Provider<WeatherController> weatherController;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroup;

  public final Provider<ElementRowDefinitionsAdapter> elementRowDefinitionsAdapter;

  public final Provider<TrackRecordingController> trackRecordingController;

  public final Provider<SettingsController> settingsController;

  /**
   * Performs no validation and no get calls; a null provider passes through silently and surfaces
   * only as a NullPointerException at its get call in injectMembers.
   */
  public ElementStatsViewModel_MembersInjector(Provider<AnalyticsController> analyticsController,
      Provider<MapApplication> app, Provider<ElementModelLoader> elementModelLoader,
      Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<MapSourceController> mapSourceController,
      Provider<MissingElevationLookupController> missingElevationLookupController,
      Provider<RemoteConfigValues> remoteConfigValues, Provider<SearchRepository> searchRepository,
      Provider<ThreadPoolExecutors> threadPoolExecutors,
      Provider<SubscriptionController> subscriptionController,
      Provider<CustomGpsProvider> gpsProvider, Provider<CameraController> cameraController,
      Provider<ElementRowDefinitionFactory> factory,
      Provider<TrackDirectionDownloader> trackDirectionDownloader,
      Provider<RoutingController> routingController,
      Provider<PublicObjectRepository> publicObjectRepository,
      Provider<WeatherController> weatherController,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroup,
      Provider<ElementRowDefinitionsAdapter> elementRowDefinitionsAdapter,
      Provider<TrackRecordingController> trackRecordingController,
      Provider<SettingsController> settingsController) {
    // Each parameter lands in the field of the same name, and final fields make the full set
    // visible to other threads once the constructor completes.
    this.analyticsController = analyticsController;
    this.app = app;
    this.elementModelLoader = elementModelLoader;
    this.locationsProviderUtils = locationsProviderUtils;
    this.mapSourceController = mapSourceController;
    this.missingElevationLookupController = missingElevationLookupController;
    this.remoteConfigValues = remoteConfigValues;
    this.searchRepository = searchRepository;
    this.threadPoolExecutors = threadPoolExecutors;
    this.subscriptionController = subscriptionController;
    this.gpsProvider = gpsProvider;
    this.cameraController = cameraController;
    this.factory = factory;
    this.trackDirectionDownloader = trackDirectionDownloader;
    this.routingController = routingController;
    this.publicObjectRepository = publicObjectRepository;
    this.weatherController = weatherController;
    this.globalMobilePropertyGroup = globalMobilePropertyGroup;
    this.elementRowDefinitionsAdapter = elementRowDefinitionsAdapter;
    this.trackRecordingController = trackRecordingController;
    this.settingsController = settingsController;
  }

  /**
   * Static entry point returning the MembersInjector interface type; it adds no logic and simply
   * passes its twenty-one arguments on.
   */
  public static MembersInjector<ElementStatsViewModel> create(
      Provider<AnalyticsController> analyticsController, Provider<MapApplication> app,
      Provider<ElementModelLoader> elementModelLoader,
      Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<MapSourceController> mapSourceController,
      Provider<MissingElevationLookupController> missingElevationLookupController,
      Provider<RemoteConfigValues> remoteConfigValues, Provider<SearchRepository> searchRepository,
      Provider<ThreadPoolExecutors> threadPoolExecutors,
      Provider<SubscriptionController> subscriptionController,
      Provider<CustomGpsProvider> gpsProvider, Provider<CameraController> cameraController,
      Provider<ElementRowDefinitionFactory> factory,
      Provider<TrackDirectionDownloader> trackDirectionDownloader,
      Provider<RoutingController> routingController,
      Provider<PublicObjectRepository> publicObjectRepository,
      Provider<WeatherController> weatherController,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroup,
      Provider<ElementRowDefinitionsAdapter> elementRowDefinitionsAdapter,
      Provider<TrackRecordingController> trackRecordingController,
      Provider<SettingsController> settingsController) {
    // The argument list mirrors the constructor signature one for one; the distinct Provider types
    // mean a misordered list fails at compile time rather than injecting the wrong dependency.
    return new ElementStatsViewModel_MembersInjector(analyticsController, app, elementModelLoader, locationsProviderUtils, mapSourceController, missingElevationLookupController, remoteConfigValues, searchRepository, threadPoolExecutors, subscriptionController, gpsProvider, cameraController, factory, trackDirectionDownloader, routingController, publicObjectRepository, weatherController, globalMobilePropertyGroup, elementRowDefinitionsAdapter, trackRecordingController, settingsController);
  }

  /**
   * Injects an instance that already exists; every call obtains a new value from each provider
   * with get, so repeated calls on one instance repeat all twenty-one lookups and helper calls.
   */
  @Override
  public void injectMembers(ElementStatsViewModel instance) {
    // Each value is routed through a static helper on ElementViewModel_MembersInjector, shared
    // with the page view model's injector. Calls run top to bottom, so an exception from any get
    // stops the sequence and leaves the remaining helpers uncalled.
    ElementViewModel_MembersInjector.injectAnalyticsController(instance, analyticsController.get());
    ElementViewModel_MembersInjector.injectApp(instance, app.get());
    ElementViewModel_MembersInjector.injectElementModelLoader(instance, elementModelLoader.get());
    ElementViewModel_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtils.get());
    ElementViewModel_MembersInjector.injectMapSourceController(instance, mapSourceController.get());
    ElementViewModel_MembersInjector.injectMissingElevationLookupController(instance, missingElevationLookupController.get());
    ElementViewModel_MembersInjector.injectRemoteConfigValues(instance, remoteConfigValues.get());
    ElementViewModel_MembersInjector.injectSearchRepository(instance, searchRepository.get());
    ElementViewModel_MembersInjector.injectThreadPoolExecutors(instance, threadPoolExecutors.get());
    ElementViewModel_MembersInjector.injectSubscriptionController(instance, subscriptionController.get());
    ElementViewModel_MembersInjector.injectGpsProvider(instance, gpsProvider.get());
    ElementViewModel_MembersInjector.injectCameraController(instance, cameraController.get());
    ElementViewModel_MembersInjector.injectFactory(instance, factory.get());
    ElementViewModel_MembersInjector.injectTrackDirectionDownloader(instance, trackDirectionDownloader.get());
    ElementViewModel_MembersInjector.injectRoutingController(instance, routingController.get());
    ElementViewModel_MembersInjector.injectPublicObjectRepository(instance, publicObjectRepository.get());
    ElementViewModel_MembersInjector.injectWeatherController(instance, weatherController.get());
    ElementViewModel_MembersInjector.injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroup.get());
    ElementViewModel_MembersInjector.injectElementRowDefinitionsAdapter(instance, elementRowDefinitionsAdapter.get());
    ElementViewModel_MembersInjector.injectTrackRecordingController(instance, trackRecordingController.get());
    // Final lookup; reaching the end means all twenty-one providers were queried exactly once for
    // this instance.
    ElementViewModel_MembersInjector.injectSettingsController(instance, settingsController.get());
  }
}
