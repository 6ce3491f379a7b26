/*
 * Injects MainActivity's dependencies for Dagger by writing each provided object straight into a
 * field of the activity. A component builds one injector through create(), which stores one
 * Provider per dependency. injectMembers then walks those providers in a fixed order and hands
 * each value to a matching static injectX method that does the single field write. Two
 * dependencies, the logout dialog and the file importer, are passed as Lazy wrappers so they are
 * resolved on first use instead of at injection time. The static methods can also be called on
 * their own, without an injector instance, to set one field.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.auth.LogoutAlertDialog;
import com.dalsatix.auth.ReauthSnoozeFeature;
import com.dalsatix.camera.CameraController;
import com.dalsatix.locations.LocationRequestManager;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.notifications.GaiaCloudNotificationProvider;
import com.dalsatix.notifications.LocalNotificationProvider;
import com.dalsatix.settings.MapPacksFeature;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.tutorials.RouteTutorialController;
import com.dalsatix.util.FileImporter;
import com.dalsatix.util.RemoteConfigValues;
import com.dalsatix.weather.WeatherController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds no state beyond its providers, so one injector can be reused for any number of
 * MainActivity instances; each injectMembers call asks the providers again.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Each provider field is final and set once by the constructor; whether a get() returns a shared
  // or a fresh object depends on the scope of its binding, not on this class.
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<AppAuthController> appAuthControllerProvider;

  // Never resolved by injectMembers; it is only wrapped in a Lazy, so building the dialog is
  // deferred until the activity first calls get() on that wrapper.
  public final Provider<LogoutAlertDialog> logoutAlertDialogProvider;

  // Supplies the MapApplication that injectApp stores in the activity's app field.
  public final Provider<MapApplication> appProvider;

  public final Provider<CameraController> cameraControllerProvider;

  public final Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider;

  public final Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProviderProvider;

  // Typed with GaiaLinkResolver from the same package, so no import is needed for it.
  public final Provider<GaiaLinkResolver> gaiaLinkResolverProvider;

  public final Provider<LocalNotificationProvider> localNotificationProviderProvider;

  // Its binding is built by QuerySearchLoader_Factory, which makes a new loader on each get()
  // unless a scope on the binding says otherwise.
  public final Provider<QuerySearchLoader> querySearchLoaderProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  // Like the logout dialog provider, this one is only wrapped in a Lazy by injectMembers, so the
  // importer is not created while the activity is being injected.
  public final Provider<FileImporter> fileImporterProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<MapStyleManager> mapStyleManagerProvider;

  public final Provider<RouteTutorialController> routeTutorialControllerProvider;

  public final Provider<LocationRequestManager> locationRequestManagerProvider;

  public final Provider<RemoteConfigValues> remoteConfigValuesProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<MapPacksFeature> mapPacksFeatureProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public final Provider<ReauthSnoozeFeature> reauthSnoozeFeatureProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  // Parameter order here must match create() and the order the component passes providers in; two
  // providers with different types would fail to compile if swapped, but the match is by position,
  // not by name.
  public MainActivity_MembersInjector(Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<LogoutAlertDialog> logoutAlertDialogProvider, Provider<MapApplication> appProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProviderProvider,
      Provider<GaiaLinkResolver> gaiaLinkResolverProvider,
      Provider<LocalNotificationProvider> localNotificationProviderProvider,
      Provider<QuerySearchLoader> querySearchLoaderProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<FileImporter> fileImporterProvider, Provider<SettingsKeys> settingsKeysProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<LocationRequestManager> locationRequestManagerProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapPacksFeature> mapPacksFeatureProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<ReauthSnoozeFeature> reauthSnoozeFeatureProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appAuthControllerProvider = appAuthControllerProvider;
    this.logoutAlertDialogProvider = logoutAlertDialogProvider;
    this.appProvider = appProvider;
    this.cameraControllerProvider = cameraControllerProvider;
    this.dataProvidersObjectCacheProvider = dataProvidersObjectCacheProvider;
    this.gaiaCloudNotificationProviderProvider = gaiaCloudNotificationProviderProvider;
    this.gaiaLinkResolverProvider = gaiaLinkResolverProvider;
    this.localNotificationProviderProvider = localNotificationProviderProvider;
    this.querySearchLoaderProvider = querySearchLoaderProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.fileImporterProvider = fileImporterProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.mapStyleManagerProvider = mapStyleManagerProvider;
    this.routeTutorialControllerProvider = routeTutorialControllerProvider;
    this.locationRequestManagerProvider = locationRequestManagerProvider;
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
    this.weatherControllerProvider = weatherControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.mapPacksFeatureProvider = mapPacksFeatureProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
    this.reauthSnoozeFeatureProvider = reauthSnoozeFeatureProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
  }

  // Static factory the component uses instead of calling the constructor; it forwards all
  // twenty-five providers unchanged and in the same order.
  public static MembersInjector<MainActivity> create(
      Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<LogoutAlertDialog> logoutAlertDialogProvider,
      Provider<MapApplication> appProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProviderProvider,
      Provider<GaiaLinkResolver> gaiaLinkResolverProvider,
      Provider<LocalNotificationProvider> localNotificationProviderProvider,
      Provider<QuerySearchLoader> querySearchLoaderProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<FileImporter> fileImporterProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<LocationRequestManager> locationRequestManagerProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapPacksFeature> mapPacksFeatureProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<ReauthSnoozeFeature> reauthSnoozeFeatureProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new MainActivity_MembersInjector(accountControllerProvider, analyticsControllerProvider, appAuthControllerProvider, logoutAlertDialogProvider, appProvider, cameraControllerProvider, dataProvidersObjectCacheProvider, gaiaCloudNotificationProviderProvider, gaiaLinkResolverProvider, localNotificationProviderProvider, querySearchLoaderProvider, threadPoolExecutorsProvider, fileImporterProvider, settingsKeysProvider, mapInteractionControllerProvider, mapStyleManagerProvider, routeTutorialControllerProvider, locationRequestManagerProvider, remoteConfigValuesProvider, weatherControllerProvider, subscriptionControllerProvider, mapPacksFeatureProvider, globalMobilePropertyGroupProvider, reauthSnoozeFeatureProvider, trackRecordingControllerProvider);
  }

  // Runs every assignment in the order written, calling get() on each non-lazy provider as it
  // goes, so every one of those dependencies is created or looked up during this single call. If a
  // get() throws, the fields written before it stay set and the ones after it stay unset.
  @Override
  public void injectMembers(MainActivity instance) {
    // The account controller is resolved first, so its creation happens before the other
    // dependencies are built.
    injectAccountController(instance, accountControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectAppAuthController(instance, appAuthControllerProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first get() on the Lazy calls the provider
    // and later get() calls return that same cached object; for example, two clicks that both show
    // the dialog reuse one instance.
    injectLogoutAlertDialog(instance, DoubleCheck.lazy(logoutAlertDialogProvider));
    injectApp(instance, appProvider.get());
    injectCameraController(instance, cameraControllerProvider.get());
    injectDataProvidersObjectCache(instance, dataProvidersObjectCacheProvider.get());
    injectGaiaCloudNotificationProvider(instance, gaiaCloudNotificationProviderProvider.get());
    injectGaiaLinkResolver(instance, gaiaLinkResolverProvider.get());
    injectLocalNotificationProvider(instance, localNotificationProviderProvider.get());
    injectQuerySearchLoader(instance, querySearchLoaderProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    // Same Lazy wrapping as the logout dialog: the importer is built on the first get() and then
    // cached inside the wrapper for this activity.
    injectFileImporter(instance, DoubleCheck.lazy(fileImporterProvider));
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    injectMapStyleManager(instance, mapStyleManagerProvider.get());
    injectRouteTutorialController(instance, routeTutorialControllerProvider.get());
    injectLocationRequestManager(instance, locationRequestManagerProvider.get());
    injectRemoteConfigValues(instance, remoteConfigValuesProvider.get());
    injectWeatherController(instance, weatherControllerProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    // The value from this get() is passed to a method whose body does nothing with it.
    injectMapPacksFeature(instance, mapPacksFeatureProvider.get());
    injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    injectReauthSnoozeFeature(instance, reauthSnoozeFeatureProvider.get());
    // Last write of the sequence; after it returns, all fields set by this injector are filled in
    // for the instance.
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
  }

  // Each static injectX method does one direct field write, so the target field must be visible
  // from this package; the annotation records which field of MainActivity the method fills.
  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.accountController")
  public static void injectAccountController(MainActivity instance,
      AccountController accountController) {
    // Overwrites any value already in the field, so calling injectMembers twice replaces the
    // earlier objects.
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.analyticsController")
  public static void injectAnalyticsController(MainActivity instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.appAuthController")
  public static void injectAppAuthController(MainActivity instance,
      AppAuthController appAuthController) {
    instance.appAuthController = appAuthController;
  }

  // Takes a Lazy rather than a LogoutAlertDialog, matching the Lazy-typed field on the activity.
  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.logoutAlertDialog")
  public static void injectLogoutAlertDialog(MainActivity instance,
      Lazy<LogoutAlertDialog> logoutAlertDialog) {
    // Stores the wrapper itself; the dialog inside stays unbuilt until the activity asks for it.
    instance.logoutAlertDialog = logoutAlertDialog;
  }

  // Takes the concrete MapApplication type rather than a general application type.
  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.app")
  public static void injectApp(MainActivity instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.cameraController")
  public static void injectCameraController(MainActivity instance,
      CameraController cameraController) {
    instance.cameraController = cameraController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.dataProvidersObjectCache")
  public static void injectDataProvidersObjectCache(MainActivity instance,
      DataProvidersObjectCache dataProvidersObjectCache) {
    instance.dataProvidersObjectCache = dataProvidersObjectCache;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.gaiaCloudNotificationProvider")
  public static void injectGaiaCloudNotificationProvider(MainActivity instance,
      GaiaCloudNotificationProvider gaiaCloudNotificationProvider) {
    instance.gaiaCloudNotificationProvider = gaiaCloudNotificationProvider;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.gaiaLinkResolver")
  public static void injectGaiaLinkResolver(MainActivity instance,
      GaiaLinkResolver gaiaLinkResolver) {
    // Assigns the resolver to the activity's gaiaLinkResolver field.
    instance.gaiaLinkResolver = gaiaLinkResolver;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.localNotificationProvider")
  public static void injectLocalNotificationProvider(MainActivity instance,
      LocalNotificationProvider localNotificationProvider) {
    instance.localNotificationProvider = localNotificationProvider;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.querySearchLoader")
  public static void injectQuerySearchLoader(MainActivity instance,
      QuerySearchLoader querySearchLoader) {
    // Each injection stores whatever loader the provider returned for this activity, so loader
    // state is tied to that binding's scope.
    instance.querySearchLoader = querySearchLoader;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.threadPoolExecutors")
  public static void injectThreadPoolExecutors(MainActivity instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  // Stores the Lazy wrapper passed in, not a FileImporter, matching the Lazy-typed field.
  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.fileImporter")
  public static void injectFileImporter(MainActivity instance, Lazy<FileImporter> fileImporter) {
    instance.fileImporter = fileImporter;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.settingsKeys")
  public static void injectSettingsKeys(MainActivity instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.mapInteractionController")
  public static void injectMapInteractionController(MainActivity instance,
      MapInteractionController mapInteractionController) {
    instance.mapInteractionController = mapInteractionController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.mapStyleManager")
  public static void injectMapStyleManager(MainActivity instance, MapStyleManager mapStyleManager) {
    instance.mapStyleManager = mapStyleManager;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.routeTutorialController")
  public static void injectRouteTutorialController(MainActivity instance,
      RouteTutorialController routeTutorialController) {
    instance.routeTutorialController = routeTutorialController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.locationRequestManager")
  public static void injectLocationRequestManager(MainActivity instance,
      LocationRequestManager locationRequestManager) {
    instance.locationRequestManager = locationRequestManager;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.remoteConfigValues")
  public static void injectRemoteConfigValues(MainActivity instance,
      RemoteConfigValues remoteConfigValues) {
    instance.remoteConfigValues = remoteConfigValues;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.weatherController")
  public static void injectWeatherController(MainActivity instance,
      WeatherController weatherController) {
    instance.weatherController = weatherController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.subscriptionController")
  public static void injectSubscriptionController(MainActivity instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  // Accepts the same arguments as the other injectX methods but leaves the instance unchanged.
  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.mapPacksFeature")
  public static void injectMapPacksFeature(MainActivity instance, MapPacksFeature mapPacksFeature) {
    // MainActivity keeps no field for this dependency.
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.globalMobilePropertyGroup")
  public static void injectGlobalMobilePropertyGroup(MainActivity instance,
      GlobalMobilePropertyGroup globalMobilePropertyGroup) {
    instance.globalMobilePropertyGroup = globalMobilePropertyGroup;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.reauthSnoozeFeature")
  public static void injectReauthSnoozeFeature(MainActivity instance,
      ReauthSnoozeFeature reauthSnoozeFeature) {
    instance.reauthSnoozeFeature = reauthSnoozeFeature;
  }

  @InjectedFieldSignature("com.dalsatix.activities.MainActivity.trackRecordingController")
  public static void injectTrackRecordingController(MainActivity instance,
      TrackRecordingController trackRecordingController) {
    // Assigns the track recording controller that injectMembers resolved last.
    instance.trackRecordingController = trackRecordingController;
  }
}
