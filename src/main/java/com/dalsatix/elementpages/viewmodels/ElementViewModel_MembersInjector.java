/*
 * Fills the injectable fields of an ElementViewModel from a fixed set of 21 javax.inject
 * providers, implementing Dagger's MembersInjector contract. The providers are captured once,
 * either through the constructor or through the static create factory that forwards to it. They
 * stay in final fields for the injector's lifetime. Each call to injectMembers asks every provider
 * for a value and hands it to a matching public static inject method, which assigns that one field
 * on the given instance. The static methods keep no state, so they can also set a single field on
 * their own, and each names its target field in an InjectedFieldSignature annotation.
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
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ElementViewModel_MembersInjector implements MembersInjector<ElementViewModel> {
  // Each provider field is assigned once in the constructor and never replaced. injectMembers
  // reads these fields on every call, so one injector can fill any number of ElementViewModel
  // instances, each getting whatever its provider returns at that moment.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  // Supplies the value stored in the view model's field named app, not in a field named after
  // MapApplication.
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<ElementModelLoader> elementModelLoaderProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MissingElevationLookupController> missingElevationLookupControllerProvider;

  public final Provider<RemoteConfigValues> remoteConfigValuesProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  // Supplies the view model's gpsProvider field; the doubled Provider in this name comes from
  // wrapping a CustomGpsProvider in a javax.inject Provider.
  public final Provider<CustomGpsProvider> customGpsProviderProvider;

  public final Provider<CameraController> cameraControllerProvider;

  // Supplies the view model's field named factory.
  public final Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public final Provider<RoutingController> routingControllerProvider;

  public final Provider<PublicObjectRepository> publicObjectRepositoryProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public final Provider<ElementRowDefinitionsAdapter> elementRowDefinitionsAdapterProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  // Stores the 21 providers without calling any of them, so nothing is resolved until
  // injectMembers runs. A null provider is accepted here and only fails, with a
  // NullPointerException, when injectMembers calls get on it.
  public ElementViewModel_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MissingElevationLookupController> missingElevationLookupControllerProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<PublicObjectRepository> publicObjectRepositoryProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<ElementRowDefinitionsAdapter> elementRowDefinitionsAdapterProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.elementModelLoaderProvider = elementModelLoaderProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.missingElevationLookupControllerProvider = missingElevationLookupControllerProvider;
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.customGpsProviderProvider = customGpsProviderProvider;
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
  }

  // Static factory that forwards its arguments, in the same order, to the constructor. Each
  // parameter has a distinct Provider type, so a reordering in either list fails to compile rather
  // than silently swapping dependencies.
  public static MembersInjector<ElementViewModel> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MissingElevationLookupController> missingElevationLookupControllerProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<ElementRowDefinitionFactory> elementRowDefinitionFactoryProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<PublicObjectRepository> publicObjectRepositoryProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<ElementRowDefinitionsAdapter> elementRowDefinitionsAdapterProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    // A new injector is built on every call, so two calls with the same providers give two
    // distinct injectors that share those providers.
    return new ElementViewModel_MembersInjector(analyticsControllerProvider, mapApplicationProvider, elementModelLoaderProvider, locationsProviderUtilsProvider, mapSourceControllerProvider, missingElevationLookupControllerProvider, remoteConfigValuesProvider, searchRepositoryProvider, threadPoolExecutorsProvider, subscriptionControllerProvider, customGpsProviderProvider, cameraControllerProvider, elementRowDefinitionFactoryProvider, trackDirectionDownloaderProvider, routingControllerProvider, publicObjectRepositoryProvider, weatherControllerProvider, globalMobilePropertyGroupProvider, elementRowDefinitionsAdapterProvider, trackRecordingControllerProvider, settingsControllerProvider);
  }

  // Resolves and assigns the fields one at a time, calling get on each provider exactly once per
  // call. There is no rollback: if the tenth provider's get throws, the first nine fields are
  // already set and the rest keep their previous values. Null values from a provider are stored as
  // they are, since no step checks them.
  @Override
  public void injectMembers(ElementViewModel instance) {
    // Nothing in this method reads a field back, so the order of these calls only decides which
    // fields are already set if a later provider throws.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, mapApplicationProvider.get());
    injectElementModelLoader(instance, elementModelLoaderProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMissingElevationLookupController(instance, missingElevationLookupControllerProvider.get());
    injectRemoteConfigValues(instance, remoteConfigValuesProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectGpsProvider(instance, customGpsProviderProvider.get());
    injectCameraController(instance, cameraControllerProvider.get());
    injectFactory(instance, elementRowDefinitionFactoryProvider.get());
    injectTrackDirectionDownloader(instance, trackDirectionDownloaderProvider.get());
    injectRoutingController(instance, routingControllerProvider.get());
    injectPublicObjectRepository(instance, publicObjectRepositoryProvider.get());
    injectWeatherController(instance, weatherControllerProvider.get());
    injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    injectElementRowDefinitionsAdapter(instance, elementRowDefinitionsAdapterProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    // Settings controller is the last field set, so once this line returns every listed field
    // holds a value from its provider.
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  // Each of these public static methods is a single assignment with no check on either argument. A
  // null instance throws a NullPointerException, while a null value simply clears the field. The
  // annotation string records the fully qualified field that is written, which lets a reader match
  // a method to its target when the names differ.
  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.analyticsController")
  public static void injectAnalyticsController(ElementViewModel instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  // Writes the field app with the MapApplication from mapApplicationProvider. Renaming that field
  // requires changing this assignment and the signature string together.
  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.app")
  public static void injectApp(ElementViewModel instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.elementModelLoader")
  public static void injectElementModelLoader(ElementViewModel instance,
      ElementModelLoader elementModelLoader) {
    instance.elementModelLoader = elementModelLoader;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.locationsProviderUtils")
  public static void injectLocationsProviderUtils(ElementViewModel instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.mapSourceController")
  public static void injectMapSourceController(ElementViewModel instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.missingElevationLookupController")
  public static void injectMissingElevationLookupController(ElementViewModel instance,
      MissingElevationLookupController missingElevationLookupController) {
    instance.missingElevationLookupController = missingElevationLookupController;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.remoteConfigValues")
  public static void injectRemoteConfigValues(ElementViewModel instance,
      RemoteConfigValues remoteConfigValues) {
    instance.remoteConfigValues = remoteConfigValues;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.searchRepository")
  public static void injectSearchRepository(ElementViewModel instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.threadPoolExecutors")
  public static void injectThreadPoolExecutors(ElementViewModel instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.subscriptionController")
  public static void injectSubscriptionController(ElementViewModel instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  // The parameter and the target field are named gpsProvider while the provider field is
  // customGpsProviderProvider, so a search by one name misses the other.
  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.gpsProvider")
  public static void injectGpsProvider(ElementViewModel instance, CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.cameraController")
  public static void injectCameraController(ElementViewModel instance,
      CameraController cameraController) {
    instance.cameraController = cameraController;
  }

  // Writes the field named factory, which holds the ElementRowDefinitionFactory; the method name
  // follows the field, not the type.
  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.factory")
  public static void injectFactory(ElementViewModel instance,
      ElementRowDefinitionFactory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.trackDirectionDownloader")
  public static void injectTrackDirectionDownloader(ElementViewModel instance,
      TrackDirectionDownloader trackDirectionDownloader) {
    instance.trackDirectionDownloader = trackDirectionDownloader;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.routingController")
  public static void injectRoutingController(ElementViewModel instance,
      RoutingController routingController) {
    instance.routingController = routingController;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.publicObjectRepository")
  public static void injectPublicObjectRepository(ElementViewModel instance,
      PublicObjectRepository publicObjectRepository) {
    instance.publicObjectRepository = publicObjectRepository;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.weatherController")
  public static void injectWeatherController(ElementViewModel instance,
      WeatherController weatherController) {
    instance.weatherController = weatherController;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.globalMobilePropertyGroup")
  public static void injectGlobalMobilePropertyGroup(ElementViewModel instance,
      GlobalMobilePropertyGroup globalMobilePropertyGroup) {
    instance.globalMobilePropertyGroup = globalMobilePropertyGroup;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.elementRowDefinitionsAdapter")
  public static void injectElementRowDefinitionsAdapter(ElementViewModel instance,
      ElementRowDefinitionsAdapter elementRowDefinitionsAdapter) {
    instance.elementRowDefinitionsAdapter = elementRowDefinitionsAdapter;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.trackRecordingController")
  public static void injectTrackRecordingController(ElementViewModel instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.viewmodels.ElementViewModel.settingsController")
  public static void injectSettingsController(ElementViewModel instance,
      SettingsController settingsController) {
    // Because these assignments reach ElementViewModel fields directly from another class, those
    // fields cannot be private. Unless they are public, this class must stay in their package.
    instance.settingsController = settingsController;
  }
}
