/*
 * Fills the dependency fields of an AccountController that already exists, taking each value from
 * one of 29 stored providers. create and the constructor only keep the providers, so nothing is
 * resolved until injectMembers runs. injectMembers then walks the fields in a fixed order. For
 * fields typed as plain objects it calls get() on the provider; for fields typed as dagger.Lazy it
 * wraps the provider with DoubleCheck.lazy, so those objects are built on first use. Each
 * assignment goes through a public static inject method, which can also be called on its own to
 * set a single field.
 */
package com.dalsatix.subscription;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.ServiceKey;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.data.AppDatabase;
import com.dalsatix.di.AppIoCoroutineScope;
import com.dalsatix.di.AppMainCoroutineScope;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.experimentation.ExperimentController;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.notifications.GaiaCloudNotificationProvider;
import com.dalsatix.repositories.UserNetworkRepository;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.MapPacksFeature;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.SecurePreferences;
import com.dalsatix.util.http.SharedCookieJar;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Two of the providers share the CoroutineScope type and differ only by these two qualifiers,
 * which are listed here alongside the class.
 */
@QualifierMetadata({
    "com.dalsatix.di.AppIoCoroutineScope",
    "com.dalsatix.di.AppMainCoroutineScope"
})
@DaggerGenerated
public final class AccountController_MembersInjector implements MembersInjector<AccountController> {
  // Providers are held for the injector's whole lifetime and read again on every injectMembers
  // call, so one injector can fill many AccountController objects. Whether those objects share
  // dependencies depends on how each provider is scoped, not on this class.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  // Reaches the instance only inside a Lazy, so injection never asks this provider for the
  // MapApplication itself.
  public final Provider<MapApplication> appProvider;

  public final Provider<AppAuthController> appAuthControllerProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<ExperimentController> experimentControllerProvider;

  // Supplies an HttpUtils for the field named httpClient; the provider's name follows the field,
  // not the type.
  public final Provider<HttpUtils> httpClientProvider;

  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public final Provider<SecurePreferences> securePreferencesProvider;

  public final Provider<ServiceKey> serviceKeyProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  // Used only through DoubleCheck.lazy; see injectMembers for why this dependency must not be
  // resolved eagerly.
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  // This is a Provider even though its name lacks the Provider suffix; it feeds the Lazy
  // gaiaCloudNotificationProvider field.
  public final Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapDownloadController> mapDownloadControllerProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapPacksFeature> mapPacksFeatureProvider;

  public final Provider<DownloadStatusController> downloadStatusControllerProvider;

  public final Provider<SharedCookieJar> sharedCookieJarProvider;

  public final Provider<UserNetworkRepository> userNetworkRepositoryProvider;

  // The IO and main scope providers have the same Java type, so only their position in the
  // parameter list keeps them apart. Swapping them still compiles but puts each scope into the
  // other's field.
  public final Provider<CoroutineScope> appIoCoroutineScopeProvider;

  // Must be the provider bound under the main-scope qualifier; nothing at runtime checks this.
  public final Provider<CoroutineScope> appMainCoroutineScopeProvider;

  // Stores each provider as given, without null checks and without calling any of them. The
  // parameter order must match create and the order in which the graph supplies bindings.
  public AccountController_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<ExperimentController> experimentControllerProvider,
      Provider<HttpUtils> httpClientProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<ServiceKey> serviceKeyProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapPacksFeature> mapPacksFeatureProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider,
      Provider<SharedCookieJar> sharedCookieJarProvider,
      Provider<UserNetworkRepository> userNetworkRepositoryProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider) {
    // Only references are copied here, so building the injector constructs none of the
    // dependencies.
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.appAuthControllerProvider = appAuthControllerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.experimentControllerProvider = experimentControllerProvider;
    this.httpClientProvider = httpClientProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
    this.securePreferencesProvider = securePreferencesProvider;
    this.serviceKeyProvider = serviceKeyProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.gaiaCloudNotificationProvider = gaiaCloudNotificationProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapDownloadControllerProvider = mapDownloadControllerProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.mapPacksFeatureProvider = mapPacksFeatureProvider;
    this.downloadStatusControllerProvider = downloadStatusControllerProvider;
    this.sharedCookieJarProvider = sharedCookieJarProvider;
    this.userNetworkRepositoryProvider = userNetworkRepositoryProvider;
    this.appIoCoroutineScopeProvider = appIoCoroutineScopeProvider;
    this.appMainCoroutineScopeProvider = appMainCoroutineScopeProvider;
  }

  // Static entry point that forwards its 29 providers, in the same order, to the constructor and
  // returns the new injector.
  public static MembersInjector<AccountController> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<ExperimentController> experimentControllerProvider,
      Provider<HttpUtils> httpClientProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<ServiceKey> serviceKeyProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapPacksFeature> mapPacksFeatureProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider,
      Provider<SharedCookieJar> sharedCookieJarProvider,
      Provider<UserNetworkRepository> userNetworkRepositoryProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider) {
    // Positional call: each argument lands in the constructor slot of the same position, which
    // matters most for the two CoroutineScope providers.
    return new AccountController_MembersInjector(analyticsControllerProvider, appProvider, appAuthControllerProvider, deviceUtilsProvider, experimentControllerProvider, httpClientProvider, locationPermissionManagerProvider, securePreferencesProvider, serviceKeyProvider, settingsKeysProvider, subscriptionControllerProvider, gaiaCloudControllerProvider, gaiaCloudNotificationProvider, locationsProviderUtilsProvider, mapsProviderUtilsProvider, mapSourceControllerProvider, mapDownloadControllerProvider, mapStyleUtilsProvider, routingTileDownloadControllerProvider, appDatabaseProvider, objectMapperProvider, globalMobilePropertyGroupProvider, settingsControllerProvider, mapPacksFeatureProvider, downloadStatusControllerProvider, sharedCookieJarProvider, userNetworkRepositoryProvider, appIoCoroutineScopeProvider, appMainCoroutineScopeProvider);
  }

  // Assigns every field in the order below. Eager get() calls build their objects right now, in
  // sequence. If any provider throws, the fields before it stay set and the later ones remain
  // untouched, leaving the instance partly injected.
  @Override
  public void injectMembers(AccountController instance) {
    // An eager get(): the AnalyticsController is obtained now and stored as a plain reference.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    // DoubleCheck.lazy returns a Lazy whose first get() calls appProvider.get() once and caches
    // the result. Later get() calls return that same object, and locking ensures concurrent first
    // calls still build it only once.
    injectApp(instance, DoubleCheck.lazy(appProvider));
    injectAppAuthController(instance, appAuthControllerProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectExperimentController(instance, experimentControllerProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
    injectSecurePreferences(instance, securePreferencesProvider.get());
    injectServiceKey(instance, serviceKeyProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    // SubscriptionController_Factory.get() asks for an AccountController in its constructor
    // arguments. Requesting a SubscriptionController eagerly here would therefore make building
    // each one depend on first building the other. The Lazy defers it until AccountController
    // first reads the field.
    injectSubscriptionController(instance, DoubleCheck.lazy(subscriptionControllerProvider));
    injectGaiaCloudController(instance, DoubleCheck.lazy(gaiaCloudControllerProvider));
    injectGaiaCloudNotificationProvider(instance, DoubleCheck.lazy(gaiaCloudNotificationProvider));
    injectLocationsProviderUtils(instance, DoubleCheck.lazy(locationsProviderUtilsProvider));
    injectMapsProviderUtils(instance, DoubleCheck.lazy(mapsProviderUtilsProvider));
    injectMapSourceController(instance, DoubleCheck.lazy(mapSourceControllerProvider));
    injectMapDownloadController(instance, DoubleCheck.lazy(mapDownloadControllerProvider));
    // Unlike the lazily wrapped map dependencies around it, MapStyleUtils is resolved eagerly, so
    // it is built during injection.
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectRoutingTileDownloadController(instance, DoubleCheck.lazy(routingTileDownloadControllerProvider));
    // The AppDatabase stays unbuilt until the controller first calls get() on the field, so
    // whatever the provider does to produce it is deferred past injection.
    injectAppDatabase(instance, DoubleCheck.lazy(appDatabaseProvider));
    // The ObjectMapper is resolved eagerly and kept as a direct reference.
    injectObjectMapper(instance, objectMapperProvider.get());
    injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectMapPacksFeature(instance, DoubleCheck.lazy(mapPacksFeatureProvider));
    injectDownloadStatusController(instance, DoubleCheck.lazy(downloadStatusControllerProvider));
    // Resolved eagerly; the cookie jar held by the instance is whatever this provider returns at
    // injection time.
    injectSharedCookieJar(instance, sharedCookieJarProvider.get());
    injectUserNetworkRepository(instance, userNetworkRepositoryProvider.get());
    // The two scopes come last. Each field receives the scope from the provider at the matching
    // constructor position, so the qualifier pairing rests on that order.
    injectAppIoCoroutineScope(instance, appIoCoroutineScopeProvider.get());
    injectAppMainCoroutineScope(instance, appMainCoroutineScopeProvider.get());
  }

  // Writes the field directly, so the matching field in AccountController must be visible from
  // this package. The annotation records which field the method targets. There is no null check,
  // so passing null simply clears the field.
  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.analyticsController")
  public static void injectAnalyticsController(AccountController instance,
      AnalyticsController analyticsController) {
    // Plain assignment; calling this again later replaces the earlier value.
    instance.analyticsController = analyticsController;
  }

  // Takes a Lazy to match the field's type, which lets injection finish without building
  // MapApplication.
  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.app")
  public static void injectApp(AccountController instance, Lazy<MapApplication> app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.appAuthController")
  public static void injectAppAuthController(AccountController instance,
      AppAuthController appAuthController) {
    instance.appAuthController = appAuthController;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.deviceUtils")
  public static void injectDeviceUtils(AccountController instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.experimentController")
  public static void injectExperimentController(AccountController instance,
      ExperimentController experimentController) {
    instance.experimentController = experimentController;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.httpClient")
  public static void injectHttpClient(AccountController instance, HttpUtils httpClient) {
    instance.httpClient = httpClient;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.locationPermissionManager")
  public static void injectLocationPermissionManager(AccountController instance,
      LocationPermissionManager locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.securePreferences")
  public static void injectSecurePreferences(AccountController instance,
      SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.serviceKey")
  public static void injectServiceKey(AccountController instance, ServiceKey serviceKey) {
    instance.serviceKey = serviceKey;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.settingsKeys")
  public static void injectSettingsKeys(AccountController instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  // Stores the Lazy itself, not its value, so SubscriptionController stays unbuilt until
  // AccountController first calls get().
  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.subscriptionController")
  public static void injectSubscriptionController(AccountController instance,
      Lazy<SubscriptionController> subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.gaiaCloudController")
  public static void injectGaiaCloudController(AccountController instance,
      Lazy<GaiaCloudController> gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.gaiaCloudNotificationProvider")
  public static void injectGaiaCloudNotificationProvider(AccountController instance,
      Lazy<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider) {
    instance.gaiaCloudNotificationProvider = gaiaCloudNotificationProvider;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.locationsProviderUtils")
  public static void injectLocationsProviderUtils(AccountController instance,
      Lazy<LocationsProviderUtils> locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.mapsProviderUtils")
  public static void injectMapsProviderUtils(AccountController instance,
      Lazy<MapsProviderUtils> mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.mapSourceController")
  public static void injectMapSourceController(AccountController instance,
      Lazy<MapSourceController> mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.mapDownloadController")
  public static void injectMapDownloadController(AccountController instance,
      Lazy<MapDownloadController> mapDownloadController) {
    instance.mapDownloadController = mapDownloadController;
  }

  // Takes the object directly, matching the eager get() used for this field in injectMembers.
  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.mapStyleUtils")
  public static void injectMapStyleUtils(AccountController instance,
      MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(AccountController instance,
      Lazy<RoutingTileDownloadController> routingTileDownloadController) {
    instance.routingTileDownloadController = routingTileDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.appDatabase")
  public static void injectAppDatabase(AccountController instance,
      Lazy<AppDatabase> appDatabase) {
    instance.appDatabase = appDatabase;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.objectMapper")
  public static void injectObjectMapper(AccountController instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.globalMobilePropertyGroup")
  public static void injectGlobalMobilePropertyGroup(AccountController instance,
      GlobalMobilePropertyGroup globalMobilePropertyGroup) {
    instance.globalMobilePropertyGroup = globalMobilePropertyGroup;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.settingsController")
  public static void injectSettingsController(AccountController instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.mapPacksFeature")
  public static void injectMapPacksFeature(AccountController instance,
      Lazy<MapPacksFeature> mapPacksFeature) {
    instance.mapPacksFeature = mapPacksFeature;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.downloadStatusController")
  public static void injectDownloadStatusController(AccountController instance,
      Lazy<DownloadStatusController> downloadStatusController) {
    instance.downloadStatusController = downloadStatusController;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.sharedCookieJar")
  public static void injectSharedCookieJar(AccountController instance,
      SharedCookieJar sharedCookieJar) {
    instance.sharedCookieJar = sharedCookieJar;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.userNetworkRepository")
  public static void injectUserNetworkRepository(AccountController instance,
      UserNetworkRepository userNetworkRepository) {
    instance.userNetworkRepository = userNetworkRepository;
  }

  // The qualifier on this method mirrors the one on the field and marks which CoroutineScope
  // binding belongs here.
  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.appIoCoroutineScope")
  @AppIoCoroutineScope
  public static void injectAppIoCoroutineScope(AccountController instance,
      CoroutineScope appIoCoroutineScope) {
    instance.appIoCoroutineScope = appIoCoroutineScope;
  }

  // Same as the IO-scope setter, but for the main-scope binding; the two setters differ only in
  // their qualifier and target field.
  @InjectedFieldSignature("com.dalsatix.subscription.AccountController.appMainCoroutineScope")
  @AppMainCoroutineScope
  public static void injectAppMainCoroutineScope(AccountController instance,
      CoroutineScope appMainCoroutineScope) {
    instance.appMainCoroutineScope = appMainCoroutineScope;
  }
}
