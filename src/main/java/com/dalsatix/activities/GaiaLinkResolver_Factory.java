/*
 * Dagger factory for GaiaLinkResolver, holding sixteen providers. Fifteen feed the constructor
 * through newInstance, and the sixteenth, for SharedCookieJar, is applied afterward by field
 * injection through GaiaLinkResolver_MembersInjector. create() only wraps the constructor. The
 * factory builds a new resolver on every get(); the singleton scope is applied by the component
 * that holds the factory, not here.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.elementrepositories.PublicObjectRepository;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.notifications.LocalNotificationProvider;
import com.dalsatix.stresstests.StressTestRunner;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.http.SharedCookieJar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Singleton scope tells the component to keep one resolver. The qualifiers tell apart the two
 * CoroutineScope parameters and mark the main dispatcher.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.dalsatix.di.AppDefaultCoroutineScope",
    "com.dalsatix.di.AppIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class GaiaLinkResolver_Factory implements Factory<GaiaLinkResolver> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  // Supplies LocalNotificationProvider despite lacking the Provider suffix the other fields use.
  public final Provider<LocalNotificationProvider> localNotificationProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapStyleController> mapStyleControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<PublicObjectRepository> publicObjectRepositoryProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<StressTestRunner> stressTestRunnerProvider;

  // The default and IO scopes share the CoroutineScope type, so only their position and qualifier
  // keep them from being swapped.
  public final Provider<CoroutineScope> appDefaultCoroutineScopeProvider;

  public final Provider<CoroutineScope> appIoCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // The only provider not passed to the constructor; get() uses it for field injection.
  public final Provider<SharedCookieJar> sharedCookieJarProvider;

  // Stores the providers only; none is called until get().
  public GaiaLinkResolver_Factory(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<LocalNotificationProvider> localNotificationProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<PublicObjectRepository> publicObjectRepositoryProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<StressTestRunner> stressTestRunnerProvider,
      Provider<CoroutineScope> appDefaultCoroutineScopeProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SharedCookieJar> sharedCookieJarProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
    this.localNotificationProvider = localNotificationProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapStyleControllerProvider = mapStyleControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.publicObjectRepositoryProvider = publicObjectRepositoryProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.stressTestRunnerProvider = stressTestRunnerProvider;
    this.appDefaultCoroutineScopeProvider = appDefaultCoroutineScopeProvider;
    this.appIoCoroutineScopeProvider = appIoCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.sharedCookieJarProvider = sharedCookieJarProvider;
  }

  @Override
  public GaiaLinkResolver get() {
    // Constructor injection comes first, so inside the resolver's constructor sharedCookieJar is
    // still unset; any use of it there would see null.
    GaiaLinkResolver instance = newInstance(analyticsControllerProvider.get(), mapApplicationProvider.get(), gaiaCloudControllerProvider.get(), hikeSearchUriHandlerProvider.get(), localNotificationProvider.get(), locationsProviderUtilsProvider.get(), mapSourceControllerProvider.get(), mapStyleControllerProvider.get(), mapsProviderUtilsProvider.get(), publicObjectRepositoryProvider.get(), subscriptionControllerProvider.get(), stressTestRunnerProvider.get(), appDefaultCoroutineScopeProvider.get(), appIoCoroutineScopeProvider.get(), mainDispatcherProvider.get());
    // Field injection after construction completes the object before it is returned; skipping this
    // line leaves sharedCookieJar unset.
    GaiaLinkResolver_MembersInjector.injectSharedCookieJar(instance, sharedCookieJarProvider.get());
    return instance;
  }

  // Takes the same sixteen providers in the same order as the constructor.
  public static GaiaLinkResolver_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<LocalNotificationProvider> localNotificationProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<PublicObjectRepository> publicObjectRepositoryProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<StressTestRunner> stressTestRunnerProvider,
      Provider<CoroutineScope> appDefaultCoroutineScopeProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SharedCookieJar> sharedCookieJarProvider) {
    return new GaiaLinkResolver_Factory(analyticsControllerProvider, mapApplicationProvider, gaiaCloudControllerProvider, hikeSearchUriHandlerProvider, localNotificationProvider, locationsProviderUtilsProvider, mapSourceControllerProvider, mapStyleControllerProvider, mapsProviderUtilsProvider, publicObjectRepositoryProvider, subscriptionControllerProvider, stressTestRunnerProvider, appDefaultCoroutineScopeProvider, appIoCoroutineScopeProvider, mainDispatcherProvider, sharedCookieJarProvider);
  }

  // Builds from fifteen values and does not set sharedCookieJar, so a caller using it directly
  // must call injectSharedCookieJar itself.
  public static GaiaLinkResolver newInstance(AnalyticsController analyticsController,
      MapApplication mapApplication, GaiaCloudController gaiaCloudController,
      HikeSearchUriHandler hikeSearchUriHandler, LocalNotificationProvider localNotificationProvider,
      LocationsProviderUtils locationsProviderUtils, MapSourceController mapSourceController,
      MapStyleController mapStyleController, MapsProviderUtils mapsProviderUtils,
      PublicObjectRepository publicObjectRepository, SubscriptionController subscriptionController,
      StressTestRunner stressTestRunner, CoroutineScope appDefaultCoroutineScope,
      CoroutineScope appIoCoroutineScope, CoroutineDispatcher mainDispatcher) {
    return new GaiaLinkResolver(analyticsController, mapApplication, gaiaCloudController, hikeSearchUriHandler, localNotificationProvider, locationsProviderUtils, mapSourceController, mapStyleController, mapsProviderUtils, publicObjectRepository, subscriptionController, stressTestRunner, appDefaultCoroutineScope, appIoCoroutineScope, mainDispatcher);
  }
}
