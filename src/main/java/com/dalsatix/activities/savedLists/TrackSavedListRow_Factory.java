/*
 * Builds TrackSavedListRow objects, each of which needs a View known only at runtime as well as
 * values from the graph. Because the View cannot come from the graph, this class does not
 * implement Factory and has no no-argument get(). Instead, get(View) takes the view from the
 * caller, constructs the row with that view and an injected coroutine scope, and then sets four
 * fields through TrackSavedListRow_MembersInjector. Each call produces a new row.
 */
package com.dalsatix.activities.savedLists;

import android.view.View;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.AppIoCoroutineScope")
@DaggerGenerated
public final class TrackSavedListRow_Factory {
  /**
   * The only provider whose value goes into the row's constructor; the other four fill fields
   * afterwards.
   */
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public TrackSavedListRow_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    this.scopeProvider = scopeProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
  }

  public TrackSavedListRow get(View view) {
    // The view and scope are constructor arguments, and the remaining fields are written
    // afterwards. Any of those fields read inside the constructor is still unset.
    TrackSavedListRow instance = newInstance(view, scopeProvider.get());
    TrackSavedListRow_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    TrackSavedListRow_MembersInjector.injectApp(instance, appProvider.get());
    TrackSavedListRow_MembersInjector.injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    TrackSavedListRow_MembersInjector.injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    return instance;
  }

  /**
   * The component uses this to create the delegate that TrackSavedListRowFactory_Impl wraps.
   */
  public static TrackSavedListRow_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new TrackSavedListRow_Factory(scopeProvider, analyticsControllerProvider, appProvider, locationProviderUtilsProvider, trackRecordingControllerProvider);
  }

  /**
   * Runs only the constructor; the four injected fields stay unset until get() or injectMembers
   * writes them.
   */
  public static TrackSavedListRow newInstance(View view, CoroutineScope mScope) {
    return new TrackSavedListRow(view, mScope);
  }
}
