/*
 * A Dagger members injector for TrackStats that fills six fields. It keeps one Provider per field
 * and, in injectMembers, asks each provider for a value and passes it to a static helper that
 * assigns the matching field. Values are fetched at injection time, not when the injector is
 * built. The static helpers can also be used alone to set one field. Because they assign directly,
 * the target fields must not be private.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackStats_MembersInjector implements MembersInjector<TrackStats> {
  // One provider per field. Whether each call gives a new object or a shared one depends on how
  // that type is bound in the component.
  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  // Only stores the providers, so a null provider fails with NullPointerException only when
  // injectMembers later calls it.
  public TrackStats_MembersInjector(Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGpsProvider> gpsProviderProvider, Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.appProvider = appProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  // Static factory used by a component; it passes the providers through to the constructor in the
  // same order.
  public static MembersInjector<TrackStats> create(
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGpsProvider> gpsProviderProvider, Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new TrackStats_MembersInjector(trackRecordingControllerProvider, settingsControllerProvider, locationsProviderUtilsProvider, gpsProviderProvider, appProvider, analyticsControllerProvider);
  }

  // Assigns the fields in a fixed order, from trackRecordingController to analyticsController. If
  // one provider throws, the fields before it are set and the ones after it are left unset.
  @Override
  public void injectMembers(TrackStats instance) {
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectGpsProvider(instance, gpsProviderProvider.get());
    injectApp(instance, appProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  // The annotation names the field this helper writes. The value is assigned exactly as passed,
  // including null.
  @InjectedFieldSignature("com.dalsatix.activities.TrackStats.trackRecordingController")
  public static void injectTrackRecordingController(TrackStats instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.TrackStats.settingsController")
  public static void injectSettingsController(TrackStats instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.TrackStats.locationsProviderUtils")
  public static void injectLocationsProviderUtils(TrackStats instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.TrackStats.gpsProvider")
  public static void injectGpsProvider(TrackStats instance, CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.activities.TrackStats.app")
  public static void injectApp(TrackStats instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.TrackStats.analyticsController")
  public static void injectAnalyticsController(TrackStats instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
