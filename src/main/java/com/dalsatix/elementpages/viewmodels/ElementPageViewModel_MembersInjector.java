/*
 * Fills the dependency fields of an ElementPageViewModel after the object already exists, using
 * Dagger's MembersInjector contract. A caller builds one injector through create with twenty-one
 * javax.inject Providers, and the constructor keeps them unchanged in final fields. Each later
 * injectMembers call asks every provider for a value with get. It then hands the instance and that
 * value to a matching static inject method on ElementViewModel_MembersInjector. The injector holds
 * no other state, so one injector can serve many view model instances, and the only required order
 * is construction before injectMembers.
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
 * Bound to exactly one target type, ElementPageViewModel, so a
 * MembersInjector<ElementPageViewModel> cannot be handed the stats view model; the class is final
 * and adds nothing beyond the interface method.
 */
@QualifierMetadata
@DaggerGenerated
public final class ElementPageViewModel_MembersInjector implements MembersInjector<ElementPageViewModel> {
  /**
   * Every field holds a Provider, not the dependency itself, so building the injector fetches no
   * dependency value; values are requested only inside injectMembers, once per field per call.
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
   * Despite its name, this field is a Provider of CustomGpsProvider; its get result, not the
   * Provider, is what reaches injectGpsProvider.
   */
  public final Provider<CustomGpsProvider> gpsProvider;

  public final Provider<CameraController> cameraController;

  /**
   * The generic name factory holds the ElementRowDefinitionFactory provider and is paired with
   * injectFactory below.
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
   * Stores each provider without a null check; a null argument is accepted here and fails only
   * later, with a NullPointerException, when injectMembers calls get on that field.
   */
  public ElementPageViewModel_MembersInjector(Provider<AnalyticsController> analyticsController,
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
    // The assignments do not depend on one another, so their order is free; because the fields are
    // final, the Java memory model makes all twenty-one visible to other threads once construction
    // finishes.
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
   * Forwards its arguments unchanged to the constructor and returns the result typed as the
   * interface, so callers depend on MembersInjector rather than on this class.
   */
  public static MembersInjector<ElementPageViewModel> create(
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
    // Arguments follow the constructor's parameter order; since each parameter has a distinct
    // Provider type, swapping two of them would not compile.
    return new ElementPageViewModel_MembersInjector(analyticsController, app, elementModelLoader, locationsProviderUtils, mapSourceController, missingElevationLookupController, remoteConfigValues, searchRepository, threadPoolExecutors, subscriptionController, gpsProvider, cameraController, factory, trackDirectionDownloader, routingController, publicObjectRepository, weatherController, globalMobilePropertyGroup, elementRowDefinitionsAdapter, trackRecordingController, settingsController);
  }

  /**
   * Runs on an already constructed ElementPageViewModel, making twenty-one get calls in field
   * declaration order and returning nothing; calling it twice on one instance repeats every get
   * and every inject call.
   */
  @Override
  public void injectMembers(ElementPageViewModel instance) {
    // Each value goes through a static helper of ElementViewModel_MembersInjector rather than a
    // direct field write, and ElementStatsViewModel_MembersInjector calls the same helpers. If a
    // provider's get throws, the helpers below it are skipped and the instance is left partly
    // injected.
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
    // Last step; once it returns, each of the twenty-one helpers has received a value from its
    // provider for this instance.
    ElementViewModel_MembersInjector.injectSettingsController(instance, settingsController.get());
  }
}
