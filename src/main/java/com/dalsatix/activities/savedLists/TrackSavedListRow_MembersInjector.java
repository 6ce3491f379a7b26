/*
 * Writes four injected fields of a TrackSavedListRow that has already been constructed.
 * injectMembers resolves each provider once per call. The static inject methods are shared with
 * TrackSavedListRow_Factory.get, which calls them in the same order right after construction. The
 * row's constructor arguments, the view and the coroutine scope, are not handled here.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TrackSavedListRow_MembersInjector implements MembersInjector<TrackSavedListRow> {
  /**
   * There is no scope or view provider here, since those go through the constructor.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  /**
   * The providers are kept, not resolved; lookups happen only inside injectMembers.
   */
  public TrackSavedListRow_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
  }

  /**
   * Each call builds a new injector; the argument order must match the constructor's order.
   */
  public static MembersInjector<TrackSavedListRow> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new TrackSavedListRow_MembersInjector(analyticsControllerProvider, appProvider, locationProviderUtilsProvider, trackRecordingControllerProvider);
  }

  @Override
  public void injectMembers(TrackSavedListRow instance) {
    // The same order as TrackSavedListRow_Factory.get, so both paths leave the row in the same
    // state.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TrackSavedListRow.analyticsController")
  public static void injectAnalyticsController(TrackSavedListRow instance,
      AnalyticsController analyticsController) {
    // Direct write into the row's field; the field must be reachable from this package.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TrackSavedListRow.app")
  public static void injectApp(TrackSavedListRow instance, MapApplication app) {
    // The row keeps its own app reference; it does not share the adapter's field.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TrackSavedListRow.locationProviderUtils")
  public static void injectLocationProviderUtils(TrackSavedListRow instance,
      LocationsProviderUtils locationProviderUtils) {
    // Like the other inject methods here, this stores whatever value is passed in and performs no
    // check.
    instance.locationProviderUtils = locationProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TrackSavedListRow.trackRecordingController")
  public static void injectTrackRecordingController(TrackSavedListRow instance,
      TrackRecordingController trackRecordingController) {
    // This is the last field set by both construction paths; after it, all four injected fields of
    // the row are populated.
    instance.trackRecordingController = trackRecordingController;
  }
}
