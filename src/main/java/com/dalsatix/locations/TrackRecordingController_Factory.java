/*
 * Dagger factory that creates the controller with its no-argument constructor and then fills its
 * three injected fields from the stored providers. The Singleton scope is recorded only as
 * metadata. get builds a new controller on every call, so sharing one instance depends on the
 * component caching the result.
 */
package com.dalsatix.locations;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackRecordingController_Factory implements Factory<TrackRecordingController> {
  private final Provider<AnalyticsController> analyticsControllerProvider;

  private final Provider<SettingsKeys> settingsKeysProvider;

  private final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public TrackRecordingController_Factory(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
  }

  @Override
  public TrackRecordingController get() {
    // Fields are set after construction, so the constructor itself cannot rely on
    // analyticsController, settingsKeys or locationPermissionManager.
    TrackRecordingController instance = newInstance();
    TrackRecordingController_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    TrackRecordingController_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    TrackRecordingController_MembersInjector.injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; it only stores the three providers.
   */
  public static TrackRecordingController_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    return new TrackRecordingController_Factory(analyticsControllerProvider, settingsKeysProvider, locationPermissionManagerProvider);
  }

  /**
   * Returns a controller whose injected fields are still null, so they must be injected before the
   * controller is used.
   */
  public static TrackRecordingController newInstance() {
    return new TrackRecordingController();
  }
}
