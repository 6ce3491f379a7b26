/*
 * Sets the three injected fields of an existing controller. This happens either through
 * injectMembers with the stored providers, or through the static inject methods with values passed
 * in directly, which is what the controller's factory calls after construction. Assignment is
 * plain field access, so it works only because those fields are public and not final.
 */
package com.dalsatix.locations;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TrackRecordingController_MembersInjector implements MembersInjector<TrackRecordingController> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again.
   */
  private final Provider<AnalyticsController> analyticsControllerProvider;

  private final Provider<SettingsKeys> settingsKeysProvider;

  private final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public TrackRecordingController_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
  }

  public static MembersInjector<TrackRecordingController> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    return new TrackRecordingController_MembersInjector(analyticsControllerProvider, settingsKeysProvider, locationPermissionManagerProvider);
  }

  /**
   * Each provider is queried once per call, in field declaration order. None of the assignments
   * depend on one another.
   */
  @Override
  public void injectMembers(TrackRecordingController instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
  }

  /**
   * The annotation names the field this static method writes. Calling it on a controller that has
   * already been injected simply overwrites the field.
   */
  @InjectedFieldSignature("com.dalsatix.locations.TrackRecordingController.analyticsController")
  public static void injectAnalyticsController(TrackRecordingController instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.TrackRecordingController.settingsKeys")
  public static void injectSettingsKeys(TrackRecordingController instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.locations.TrackRecordingController.locationPermissionManager")
  public static void injectLocationPermissionManager(TrackRecordingController instance,
      LocationPermissionManager locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }
}
