/*
 * Supplies MapSourceRow's injected dependencies and leaves the parent ViewGroup to the caller. It
 * keeps one provider per dependency. On each get(parent) it reads all six and passes them, with
 * the parent, to the MapSourceRow constructor, so every call inflates and returns a new row. The
 * class implements no factory interface itself; MapSourceRow_Factory_Impl wraps it to satisfy
 * MapSourceRow.Factory.
 */
package com.dalsatix.listviewRows;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so the binding is unscoped and no row is shared between callers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapSourceRow_Factory {
  public final Provider<Activity> activityProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapUsageReporter> mapUsageReporterProvider;

  public MapSourceRow_Factory(Provider<Activity> activityProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapUsageReporter> mapUsageReporterProvider) {
    this.activityProvider = activityProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapUsageReporterProvider = mapUsageReporterProvider;
  }

  /**
   * Providers are read on every call, so a scoped dependency is shared across rows while an
   * unscoped one is created anew for each row.
   */
  public MapSourceRow get(ViewGroup parent) {
    return newInstance(parent, activityProvider.get(), analyticsControllerProvider.get(), mapsProviderUtilsProvider.get(), mainMapProviderProvider.get(), mapSourceControllerProvider.get(), mapUsageReporterProvider.get());
  }

  public static MapSourceRow_Factory create(Provider<Activity> activityProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapUsageReporter> mapUsageReporterProvider) {
    return new MapSourceRow_Factory(activityProvider, analyticsControllerProvider, mapsProviderUtilsProvider, mainMapProviderProvider, mapSourceControllerProvider, mapUsageReporterProvider);
  }

  /**
   * Static, so a caller that already holds every dependency can build a row without providers; the
   * argument order matches the MapSourceRow constructor exactly.
   */
  public static MapSourceRow newInstance(ViewGroup parent, Activity activity,
      AnalyticsController analyticsController, MapsProviderUtils mapsProviderUtils,
      MainMapProvider mainMapProvider, MapSourceController mapSourceController,
      MapUsageReporter mapUsageReporter) {
    return new MapSourceRow(parent, activity, analyticsController, mapsProviderUtils, mainMapProvider, mapSourceController, mapUsageReporter);
  }
}
