/*
 * Populates the injected fields of a GaiaCarAppSession that already exists. Eleven providers are
 * captured once, by the constructor or by create, and reused for every session passed to
 * injectMembers. Ten of them are resolved with get during injection, so the session receives
 * concrete objects. The MainScreen provider is stored as it is, so the session can obtain screens
 * later. Each public static inject method performs one field assignment and can be called without
 * an injector instance.
 */
package com.dalsatix.services.carservice;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.GaiaLinkResolver;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.services.carservice.screen.MainScreen;
import com.dalsatix.services.carservice.screen.TurnByTurnScreen;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GaiaCarAppSession_MembersInjector implements MembersInjector<GaiaCarAppSession> {
  /**
   * Providers are held here, not resolved. Nothing is asked of them until injectMembers runs, so
   * building this injector creates none of the dependencies.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<MapboxSurfaceListener> mapBoxSurfaceListenerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<GaiaLinkResolver> linkResolverProvider;

  public final Provider<TurnByTurnScreen.Factory> turnByTurnScreenFactoryProvider;

  /**
   * Unlike the other providers, this one is handed to the session unchanged rather than resolved.
   */
  public final Provider<MainScreen> mainScreenProvider;

  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  /**
   * Only stores the eleven providers, calling and checking none of them. A null provider therefore
   * surfaces as a NullPointerException in injectMembers, except mainScreenProvider, which is
   * passed on without a call.
   */
  public GaiaCarAppSession_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MapboxSurfaceListener> mapBoxSurfaceListenerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<GaiaLinkResolver> linkResolverProvider,
      Provider<TurnByTurnScreen.Factory> turnByTurnScreenFactoryProvider,
      Provider<MainScreen> mainScreenProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.mapBoxSurfaceListenerProvider = mapBoxSurfaceListenerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.linkResolverProvider = linkResolverProvider;
    this.turnByTurnScreenFactoryProvider = turnByTurnScreenFactoryProvider;
    this.mainScreenProvider = mainScreenProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
  }

  /**
   * Static equivalent of the constructor, returning the injector through the MembersInjector
   * interface.
   */
  public static MembersInjector<GaiaCarAppSession> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MapboxSurfaceListener> mapBoxSurfaceListenerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<GaiaLinkResolver> linkResolverProvider,
      Provider<TurnByTurnScreen.Factory> turnByTurnScreenFactoryProvider,
      Provider<MainScreen> mainScreenProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    return new GaiaCarAppSession_MembersInjector(analyticsControllerProvider, appProvider, mapBoxSurfaceListenerProvider, mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider, accountControllerProvider, linkResolverProvider, turnByTurnScreenFactoryProvider, mainScreenProvider, locationPermissionManagerProvider);
  }

  /**
   * Assigns fields in a fixed order, calling each resolved provider's get once per injected
   * session. If a get throws, the fields assigned before it stay set and the rest keep their
   * previous values.
   */
  @Override
  public void injectMembers(GaiaCarAppSession instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectMapBoxSurfaceListener(instance, mapBoxSurfaceListenerProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    injectLinkResolver(instance, linkResolverProvider.get());
    injectTurnByTurnScreenFactory(instance, turnByTurnScreenFactoryProvider.get());
    // Passes the Provider object itself, so the session decides when, and how often, to request a
    // MainScreen. No MainScreen is created during injection.
    injectMainScreenProvider(instance, mainScreenProvider);
    injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
  }

  /**
   * Each static setter below writes one field directly from its argument without touching the
   * provider fields, so it can be used on its own to set or replace a single dependency.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.GaiaCarAppSession.accountController")
  public static void injectAccountController(GaiaCarAppSession instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.GaiaCarAppSession.analyticsController")
  public static void injectAnalyticsController(GaiaCarAppSession instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * Like the other setters it does no null check, so a null value returned by a provider is stored
   * as it is.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.GaiaCarAppSession.app")
  public static void injectApp(GaiaCarAppSession instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.GaiaCarAppSession.linkResolver")
  public static void injectLinkResolver(GaiaCarAppSession instance,
      GaiaLinkResolver linkResolver) {
    instance.linkResolver = linkResolver;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.GaiaCarAppSession.locationPermissionManager")
  public static void injectLocationPermissionManager(GaiaCarAppSession instance,
      LocationPermissionManager locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }

  /**
   * Stores the provider rather than a MainScreen, matching the field's Provider type, and get is
   * never called here.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.GaiaCarAppSession.mainScreenProvider")
  public static void injectMainScreenProvider(GaiaCarAppSession instance,
      Provider<MainScreen> mainScreenProvider) {
    instance.mainScreenProvider = mainScreenProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.GaiaCarAppSession.mapBoxSurfaceListener")
  public static void injectMapBoxSurfaceListener(GaiaCarAppSession instance,
      MapboxSurfaceListener mapBoxSurfaceListener) {
    instance.mapBoxSurfaceListener = mapBoxSurfaceListener;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.GaiaCarAppSession.mapSourceController")
  public static void injectMapSourceController(GaiaCarAppSession instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.GaiaCarAppSession.settingsController")
  public static void injectSettingsController(GaiaCarAppSession instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.GaiaCarAppSession.settingsKeys")
  public static void injectSettingsKeys(GaiaCarAppSession instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  /**
   * Stores the TurnByTurnScreen.Factory, and nothing is built from it during injection.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.GaiaCarAppSession.turnByTurnScreenFactory")
  public static void injectTurnByTurnScreenFactory(GaiaCarAppSession instance,
      TurnByTurnScreen.Factory turnByTurnScreenFactory) {
    instance.turnByTurnScreenFactory = turnByTurnScreenFactory;
  }
}
