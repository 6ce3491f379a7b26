/*
 * Builds a HikeSavedListRow for a given View. Unlike FolderSavedListRow_Factory, it passes every
 * dependency through the row's constructor: the analytics controller, application, location
 * utilities, IO scope and main dispatcher, with the view last. It performs no field injection
 * afterwards.
 */
package com.dalsatix.activities.savedLists;

import android.view.View;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.ActivityIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class HikeSavedListRow_Factory {
  // The fields drop the Provider suffix used elsewhere, but each still holds a provider, not the
  // dependency itself.
  public final Provider<AnalyticsController> analyticsController;

  public final Provider<MapApplication> app;

  public final Provider<LocationsProviderUtils> locationProviderUtils;

  public final Provider<CoroutineScope> ioCoroutineScope;

  public final Provider<CoroutineDispatcher> mainDispatcher;

  public HikeSavedListRow_Factory(Provider<AnalyticsController> analyticsController,
      Provider<MapApplication> app, Provider<LocationsProviderUtils> locationProviderUtils,
      Provider<CoroutineScope> ioCoroutineScope, Provider<CoroutineDispatcher> mainDispatcher) {
    this.analyticsController = analyticsController;
    this.app = app;
    this.locationProviderUtils = locationProviderUtils;
    this.ioCoroutineScope = ioCoroutineScope;
    this.mainDispatcher = mainDispatcher;
  }

  // Every call asks all five providers for a value, and all of them reach the row through its
  // constructor, so they are available while it is being built.
  public HikeSavedListRow get(View view) {
    return newInstance(analyticsController.get(), app.get(), locationProviderUtils.get(), ioCoroutineScope.get(), mainDispatcher.get(), view);
  }

  public static HikeSavedListRow_Factory create(
      Provider<AnalyticsController> analyticsController, Provider<MapApplication> app,
      Provider<LocationsProviderUtils> locationProviderUtils,
      Provider<CoroutineScope> ioCoroutineScope, Provider<CoroutineDispatcher> mainDispatcher) {
    return new HikeSavedListRow_Factory(analyticsController, app, locationProviderUtils, ioCoroutineScope, mainDispatcher);
  }

  // Argument order must match the HikeSavedListRow constructor, with the View last; the scope and
  // dispatcher arrive already resolved.
  public static HikeSavedListRow newInstance(AnalyticsController analyticsController,
      MapApplication app, LocationsProviderUtils locationProviderUtils,
      CoroutineScope ioCoroutineScope, CoroutineDispatcher mainDispatcher, View view) {
    return new HikeSavedListRow(analyticsController, app, locationProviderUtils, ioCoroutineScope, mainDispatcher, view);
  }
}
