/*
 * Fills the injected fields of the app's background and car-app services, with one inject method
 * for each service type. Each method writes fields through that type's MembersInjector. Most
 * values come from the application-wide component in singletonComponent; one cached factory comes
 * from this component, and a few objects are built new on every call. The constructor must finish
 * before any inject method runs, because it creates the route tile factory provider those methods
 * read. One component instance can inject many services, and they share whatever its providers
 * cache.
 */
package com.dalsatix;

import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.services.LocationService;
import com.dalsatix.services.LocationService_MembersInjector;
import com.dalsatix.services.MapDeleteService;
import com.dalsatix.services.MapDeleteService_MembersInjector;
import com.dalsatix.services.mapDownload.MapDownloadManager_Factory;
import com.dalsatix.services.mapDownload.MapDownloadManager_Factory_Impl;
import com.dalsatix.services.mapDownload.MapDownloadService;
import com.dalsatix.services.mapDownload.MapDownloadService_MembersInjector;
import com.dalsatix.services.mapDownload.MapDownloadThread_Factory;
import com.dalsatix.services.mapDownload.MapDownloadThread_Factory_Impl;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.notifications.GaiaCloudNotificationProvider;
import com.dalsatix.notifications.GaiaFirebaseMessagingService;
import com.dalsatix.notifications.GaiaFirebaseMessagingService_MembersInjector;
import com.dalsatix.routing.TurnByTurnNotificationProvider;
import com.dalsatix.routing.TurnByTurnRoutingController;
import com.dalsatix.routing.TurnByTurnRoutingService;
import com.dalsatix.routing.TurnByTurnRoutingService_MembersInjector;
import com.dalsatix.routing.TurnByTurnVoiceDirections;
import com.dalsatix.routing.TurnByTurnVoiceDirections_Factory;
import com.dalsatix.routing.TurnByTurnVoiceDirections_MembersInjector;
import com.dalsatix.services.GaiaCarAppLocationService;
import com.dalsatix.services.GaiaCarAppLocationService_MembersInjector;
import com.dalsatix.services.carservice.GaiaCarAppService;
import com.dalsatix.services.carservice.GaiaCarAppService_MembersInjector;
import com.dalsatix.services.routingTileDownload.RoutingTileCache;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadManager;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadService;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadService_MembersInjector;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ProviderSwitch;

public final class ServiceComponentImpl extends MapApplicationImpl_HiltComponents.ServiceC {
  /**
   * Self-reference passed, together with the application component, to
   * CarAppServiceComponentBuilderImpl, so a child built from that builder is tied to this exact
   * service component.
   */
  public final ServiceComponentImpl serviceComponent = this;

  /**
   * Application-wide component that owns the long-lived providers. Every inject method reads from
   * it, and it is handed to each provider and child builder created here.
   */
  public final ApplicationComponentImpl singletonComponent;

  public final Provider routingTileDownloadManagerProvider;

  /**
   * Supplies the factory that RoutingTileDownloadService uses to make download managers. Because
   * it is wrapped in SingleCheck, the first factory built is cached and reused by later injections
   * through this component.
   */
  public final Provider<RoutingTileDownloadManager.Factory> routingTileDownloadManagerFactory;

  public ServiceComponentImpl(ApplicationComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
    // the last argument selects the service component's bindings, the third one the binding id
    this.routingTileDownloadManagerProvider = SingleCheck.provider(new ProviderSwitch(singletonComponent, this, 1, 1));
    // The raw SingleCheck result is cast to the typed field without a check. If the binding
    // produced another type, the failure would only show as a ClassCastException when get() is
    // passed on in injectRoutingTileDownloadService.
    this.routingTileDownloadManagerFactory = (Provider) SingleCheck.provider(new ProviderSwitch(singletonComponent, this, 0, 1));
  }

  @Override
  public void injectGaiaCarAppLocationService(GaiaCarAppLocationService gaiaCarAppLocationService) {
    // The application providers are raw, so each get() result is cast to the field's type; a
    // provider bound to another type fails here at run time with ClassCastException, not at
    // compile time. LocationService and TurnByTurnRoutingService read the same two providers.
    GaiaCarAppLocationService_MembersInjector.injectCustomGpsProvider(gaiaCarAppLocationService, (CustomGpsProvider) singletonComponent.customGpsProvider.get());
    GaiaCarAppLocationService_MembersInjector.injectLocationPermissionManager(gaiaCarAppLocationService, (LocationPermissionManager) singletonComponent.binding10.get());
  }

  @Override
  public void injectGaiaCarAppService(GaiaCarAppService gaiaCarAppService) {
    // No dependency is resolved at this point. The service receives a new builder holding both
    // components, and whatever it needs is resolved later through that builder.
    GaiaCarAppService_MembersInjector.injectCarAppServiceComponentBuilder(gaiaCarAppService, new CarAppServiceComponentBuilderImpl(singletonComponent, serviceComponent));
  }

  @Override
  public void injectGaiaFirebaseMessagingService(
      GaiaFirebaseMessagingService gaiaFirebaseMessagingService) {
    // Both values come from application-wide providers, so this service gets the same
    // MapApplication that the routing service and the views receive.
    GaiaFirebaseMessagingService_MembersInjector.injectApp(gaiaFirebaseMessagingService, (MapApplication) singletonComponent.mapApplicationProvider.get());
    GaiaFirebaseMessagingService_MembersInjector.injectGaiaCloudNotificationProvider(gaiaFirebaseMessagingService, (GaiaCloudNotificationProvider) singletonComponent.gaiaCloudNotificationProvider.get());
  }

  @Override
  public void injectRoutingTileDownloadService(
      RoutingTileDownloadService routingTileDownloadService) {
    // Six fields are set in a row. Apart from the manager factory, each one comes from the
    // application component, including an IO coroutine scope.
    RoutingTileDownloadService_MembersInjector.injectHttpUtils(routingTileDownloadService, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    RoutingTileDownloadService_MembersInjector.injectFileUtil(routingTileDownloadService, (FileUtil) singletonComponent.fileUtilProvider.get());
    RoutingTileDownloadService_MembersInjector.injectCache(routingTileDownloadService, (RoutingTileCache) singletonComponent.binding47.get());
    RoutingTileDownloadService_MembersInjector.injectRoutingTileDownloadController(routingTileDownloadService, (RoutingTileDownloadController) singletonComponent.routingTileDownloadControllerProvider.get());
    // Unlike the other fields, this value comes from this component's own SingleCheck provider, so
    // repeated injections through one ServiceComponentImpl hand each service the same factory
    // instance.
    RoutingTileDownloadService_MembersInjector.injectRoutingTileDownloadManagerFactory(routingTileDownloadService, routingTileDownloadManagerFactory.get());
    RoutingTileDownloadService_MembersInjector.injectIoScope(routingTileDownloadService, (CoroutineScope) singletonComponent.ioCoroutineScopeProvider.get());
  }

  @Override
  public void injectTurnByTurnRoutingService(TurnByTurnRoutingService turnByTurnRoutingService) {
    TurnByTurnRoutingService_MembersInjector.injectLocationPermissionManager(turnByTurnRoutingService, (LocationPermissionManager) singletonComponent.binding10.get());
    TurnByTurnRoutingService_MembersInjector.injectTurnByTurnRoutingController(turnByTurnRoutingService, (TurnByTurnRoutingController) singletonComponent.turnByTurnRoutingControllerProvider.get());
    TurnByTurnRoutingService_MembersInjector.injectCustomGpsProvider(turnByTurnRoutingService, (CustomGpsProvider) singletonComponent.customGpsProvider.get());
    // A new TurnByTurnVoiceDirections is created for each routing service, and its five fields are
    // filled before it is handed over, so the service only ever receives a fully injected object.
    // It draws its routing controller and settings from the same providers the service itself
    // uses.
    TurnByTurnVoiceDirections directions = TurnByTurnVoiceDirections_Factory.newInstance();
    TurnByTurnVoiceDirections_MembersInjector.injectApp(directions, (MapApplication) singletonComponent.mapApplicationProvider.get());
    TurnByTurnVoiceDirections_MembersInjector.injectConversionUtils(directions, (ConversionUtils) singletonComponent.conversionUtilsProvider.get());
    TurnByTurnVoiceDirections_MembersInjector.injectSettingsController(directions, (SettingsController) singletonComponent.settingsControllerProvider.get());
    TurnByTurnVoiceDirections_MembersInjector.injectSettingsKeys(directions, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    TurnByTurnVoiceDirections_MembersInjector.injectRoutingController(directions, (TurnByTurnRoutingController) singletonComponent.turnByTurnRoutingControllerProvider.get());
    TurnByTurnRoutingService_MembersInjector.injectVoiceDirections(turnByTurnRoutingService, directions);
    // A fresh notification provider is built for each injection, from the application Context
    // supplied by the context module rather than from the service.
    TurnByTurnRoutingService_MembersInjector.injectNotificationProvider(turnByTurnRoutingService, new TurnByTurnNotificationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule)));
    TurnByTurnRoutingService_MembersInjector.injectSettingsController(turnByTurnRoutingService, (SettingsController) singletonComponent.settingsControllerProvider.get());
    TurnByTurnRoutingService_MembersInjector.injectSettingsKeys(turnByTurnRoutingService, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    TurnByTurnRoutingService_MembersInjector.injectApp(turnByTurnRoutingService, (MapApplication) singletonComponent.mapApplicationProvider.get());
  }

  @Override
  public void injectLocationService(LocationService locationService) {
    LocationService_MembersInjector.injectCustomGpsProvider(locationService, (CustomGpsProvider) singletonComponent.customGpsProvider.get());
    LocationService_MembersInjector.injectLocationPermissionManager(locationService, (LocationPermissionManager) singletonComponent.binding10.get());
  }

  @Override
  public void injectMapDownloadService(MapDownloadService mapDownloadService) {
    MapDownloadService_MembersInjector.injectHttpUtils(mapDownloadService, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    // The thread factory receives providers, not values. The lambda wraps the application context
    // as a Provider, and the HTTP and cache providers are passed unchanged, so nothing is resolved
    // from them at this point.
    MapDownloadService_MembersInjector.injectMapDownloadThreadFactory(mapDownloadService, new MapDownloadThread_Factory_Impl(MapDownloadThread_Factory.create(
        () -> ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
        singletonComponent.httpUtilsProvider, singletonComponent.mapStyleMetadataCacheProvider, singletonComponent.tileUrlCacheProvider)));
    // A new manager factory wrapper is made on each injection. It receives the same download
    // status and maps utility providers that feed the two fields set next, so the service and its
    // managers use the same bindings.
    MapDownloadService_MembersInjector.injectMapDownloadManagerFactory(mapDownloadService, new MapDownloadManager_Factory_Impl(MapDownloadManager_Factory.create(
        singletonComponent.downloadStatusControllerProvider, singletonComponent.mapsProviderUtilsProvider)));
    MapDownloadService_MembersInjector.injectMapsProviderUtils(mapDownloadService, (MapsProviderUtils) singletonComponent.mapsProviderUtilsProvider.get());
    MapDownloadService_MembersInjector.injectDownloadStatusController(mapDownloadService, (DownloadStatusController) singletonComponent.downloadStatusControllerProvider.get());
  }

  @Override
  public void injectMapDeleteService(MapDeleteService mapDeleteService) {
    // The maps utility and the routing tile download controller here are the same application-wide
    // bindings that the map and routing tile download services receive.
    MapDeleteService_MembersInjector.injectMapsProviderUtils(mapDeleteService, (MapsProviderUtils) singletonComponent.mapsProviderUtilsProvider.get());
    MapDeleteService_MembersInjector.injectRoutingTileDownloadController(mapDeleteService, (RoutingTileDownloadController) singletonComponent.routingTileDownloadControllerProvider.get());
  }
}
