/*
 * Injects the eight dependency fields of a TurnByTurnRoutingService once the service object
 * exists: location permission handling, the routing controller, the custom GPS provider, voice
 * directions, the notification provider, settings with their keys, and the application. It keeps
 * one provider per field and stores them in the constructor. On injectMembers it calls each
 * provider's get in order and writes the value through a static helper that assigns a single
 * field. The routing controller comes from a singleton-scoped binding, so the service shares it
 * with the other users of that binding in the same component.
 */
package com.dalsatix.routing;

import com.dalsatix.MapApplication;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata means none of these fields uses a qualifier, so each one takes the
 * plain binding of its type.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
public final class TurnByTurnRoutingService_MembersInjector implements MembersInjector<TurnByTurnRoutingService> {
  // The fields hold providers rather than values, so nothing is built until injectMembers runs,
  // and each run asks every provider again.
  public final Provider<LocationPermissionManager> locationPermissionManager;

  public final Provider<TurnByTurnRoutingController> turnByTurnRoutingController;

  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<TurnByTurnVoiceDirections> voiceDirections;

  public final Provider<TurnByTurnNotificationProvider> notificationProvider;

  public final Provider<SettingsController> settingsController;

  public final Provider<SettingsKeys> settingsKeys;

  public final Provider<MapApplication> app;

  // Only saves the providers. Arguments are positional and must follow the same order as create
  // and the field list.
  public TurnByTurnRoutingService_MembersInjector(
      Provider<LocationPermissionManager> locationPermissionManager,
      Provider<TurnByTurnRoutingController> turnByTurnRoutingController,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<TurnByTurnVoiceDirections> voiceDirections,
      Provider<TurnByTurnNotificationProvider> notificationProvider,
      Provider<SettingsController> settingsController, Provider<SettingsKeys> settingsKeys,
      Provider<MapApplication> app) {
    this.locationPermissionManager = locationPermissionManager;
    this.turnByTurnRoutingController = turnByTurnRoutingController;
    this.customGpsProvider = customGpsProvider;
    this.voiceDirections = voiceDirections;
    this.notificationProvider = notificationProvider;
    this.settingsController = settingsController;
    this.settingsKeys = settingsKeys;
    this.app = app;
  }

  public static MembersInjector<TurnByTurnRoutingService> create(
      Provider<LocationPermissionManager> locationPermissionManager,
      Provider<TurnByTurnRoutingController> turnByTurnRoutingController,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<TurnByTurnVoiceDirections> voiceDirections,
      Provider<TurnByTurnNotificationProvider> notificationProvider,
      Provider<SettingsController> settingsController, Provider<SettingsKeys> settingsKeys,
      Provider<MapApplication> app) {
    return new TurnByTurnRoutingService_MembersInjector(locationPermissionManager, turnByTurnRoutingController, customGpsProvider, voiceDirections, notificationProvider, settingsController, settingsKeys, app);
  }

  // Each provider is asked once per call, in declaration order. An exception from any one of them
  // stops the run, and the later fields are then not written by this call.
  @Override
  public void injectMembers(TurnByTurnRoutingService instance) {
    injectLocationPermissionManager(instance, locationPermissionManager.get());
    // TurnByTurnRoutingController_Factory marks this binding as singleton, so once the component
    // caches the controller, repeated injections receive the same one.
    injectTurnByTurnRoutingController(instance, turnByTurnRoutingController.get());
    injectCustomGpsProvider(instance, customGpsProvider.get());
    injectVoiceDirections(instance, voiceDirections.get());
    injectNotificationProvider(instance, notificationProvider.get());
    injectSettingsController(instance, settingsController.get());
    injectSettingsKeys(instance, settingsKeys.get());
    injectApp(instance, app.get());
  }

  // Writes one field directly, so the field must be reachable from this package, and
  // InjectedFieldSignature names which field it writes. A null argument is stored without a check.
  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingService.locationPermissionManager")
  public static void injectLocationPermissionManager(TurnByTurnRoutingService instance,
      LocationPermissionManager locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingService.turnByTurnRoutingController")
  public static void injectTurnByTurnRoutingController(TurnByTurnRoutingService instance,
      TurnByTurnRoutingController turnByTurnRoutingController) {
    instance.turnByTurnRoutingController = turnByTurnRoutingController;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingService.customGpsProvider")
  public static void injectCustomGpsProvider(TurnByTurnRoutingService instance,
      CustomGpsProvider customGpsProvider) {
    instance.customGpsProvider = customGpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingService.voiceDirections")
  public static void injectVoiceDirections(TurnByTurnRoutingService instance,
      TurnByTurnVoiceDirections voiceDirections) {
    instance.voiceDirections = voiceDirections;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingService.notificationProvider")
  public static void injectNotificationProvider(TurnByTurnRoutingService instance,
      TurnByTurnNotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingService.settingsController")
  public static void injectSettingsController(TurnByTurnRoutingService instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingService.settingsKeys")
  public static void injectSettingsKeys(TurnByTurnRoutingService instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  // app is assigned last, so until injectMembers returns, any field later in the order may still
  // be unset.
  @InjectedFieldSignature("com.dalsatix.routing.TurnByTurnRoutingService.app")
  public static void injectApp(TurnByTurnRoutingService instance, MapApplication app) {
    instance.app = app;
  }
}
