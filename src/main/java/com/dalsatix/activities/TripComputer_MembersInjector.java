/*
 * Fills four fields of an existing TripComputer: analytics controller, application, main activity
 * and track recording controller. injectMembers takes one value from each provider, in that order,
 * and writes it through a separate static helper for each field. The helpers are public, so other
 * code can set a single field without the providers. Each helper writes its field directly, so the
 * field names in the annotations must match TripComputer's fields.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.TrackRecordingController;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TripComputer_MembersInjector implements MembersInjector<TripComputer> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<MainActivity> mainActivityProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  /**
   * Only stores the four providers; nothing is resolved until injectMembers runs, so a provider
   * that cannot supply its value fails at injection time, not here.
   */
  public TripComputer_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider, Provider<MapApplication> appProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
  }

  public static MembersInjector<TripComputer> create(
      Provider<AnalyticsController> analyticsControllerProvider, Provider<MapApplication> appProvider,
      Provider<MainActivity> mainActivityProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new TripComputer_MembersInjector(analyticsControllerProvider, appProvider, mainActivityProvider, trackRecordingControllerProvider);
  }

  @Override
  public void injectMembers(TripComputer instance) {
    // Every call asks each provider afresh, so injecting the same TripComputer twice may give it
    // different objects unless the providers return shared ones.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.TripComputer.analyticsController")
  public static void injectAnalyticsController(TripComputer instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.TripComputer.app")
  public static void injectApp(TripComputer instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.TripComputer.mainActivity")
  public static void injectMainActivity(TripComputer instance, MainActivity mainActivity) {
    // After this the TripComputer refers to the activity until something replaces the field.
    instance.mainActivity = mainActivity;
  }

  @InjectedFieldSignature("com.dalsatix.activities.TripComputer.trackRecordingController")
  public static void injectTrackRecordingController(TripComputer instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }
}
