/*
 * Fills the five injected fields of a GpsStatusFragment for Dagger. Each field has a provider,
 * handed in through the constructor or create. injectMembers asks every provider for a value and
 * assigns it through the matching static setter. The static setters can also be called on their
 * own to set a single field when the value is already at hand, without building this object.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.TrackRecordingController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GpsStatusFragment_MembersInjector implements MembersInjector<GpsStatusFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks for a fresh get();
   * whether that yields a new or a shared object depends on the binding's scope.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<CoordinateUtil> coordinateUtilProvider;

  public final Provider<CustomGpsProvider> customGpsProviderProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public GpsStatusFragment_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<CoordinateUtil> coordinateUtilProvider,
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.coordinateUtilProvider = coordinateUtilProvider;
    this.customGpsProviderProvider = customGpsProviderProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
  }

  /**
   * Builds an injector from the same five providers, in the same order as the constructor.
   */
  public static MembersInjector<GpsStatusFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<CoordinateUtil> coordinateUtilProvider,
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new GpsStatusFragment_MembersInjector(analyticsControllerProvider, appProvider, coordinateUtilProvider, customGpsProviderProvider, trackRecordingControllerProvider);
  }

  @Override
  public void injectMembers(GpsStatusFragment instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectCoordinateUtil(instance, coordinateUtilProvider.get());
    injectCustomGpsProvider(instance, customGpsProviderProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
  }

  /**
   * Assigns the field directly, so GpsStatusFragment.analyticsController must stay visible from
   * this package; the annotation records the field's full name.
   */
  @InjectedFieldSignature("com.dalsatix.activities.GpsStatusFragment.analyticsController")
  public static void injectAnalyticsController(GpsStatusFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * The setters do no null check, so a null value is stored as is.
   */
  @InjectedFieldSignature("com.dalsatix.activities.GpsStatusFragment.app")
  public static void injectApp(GpsStatusFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.GpsStatusFragment.coordinateUtil")
  public static void injectCoordinateUtil(GpsStatusFragment instance,
      CoordinateUtil coordinateUtil) {
    instance.coordinateUtil = coordinateUtil;
  }

  @InjectedFieldSignature("com.dalsatix.activities.GpsStatusFragment.customGpsProvider")
  public static void injectCustomGpsProvider(GpsStatusFragment instance,
      CustomGpsProvider customGpsProvider) {
    instance.customGpsProvider = customGpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.activities.GpsStatusFragment.trackRecordingController")
  public static void injectTrackRecordingController(GpsStatusFragment instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }
}
