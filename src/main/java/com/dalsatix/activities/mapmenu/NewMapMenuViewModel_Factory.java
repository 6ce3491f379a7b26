/*
 * Supplies NewMapMenuViewModel instances. get() resolves an analytics controller, the
 * MapApplication and a map source controller from three stored providers and hands them, in that
 * order, to newInstance, which calls the constructor. No scope is recorded, and every get() builds
 * a new view model.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.maps.MapSourceController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewMapMenuViewModel_Factory implements Factory<NewMapMenuViewModel> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public NewMapMenuViewModel_Factory(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
  }

  @Override
  public NewMapMenuViewModel get() {
    // The argument order must match newInstance and the view model constructor, and all three
    // providers are queried on each call.
    return newInstance(analyticsControllerProvider.get(), mapApplicationProvider.get(), mapSourceControllerProvider.get());
  }

  public static NewMapMenuViewModel_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    return new NewMapMenuViewModel_Factory(analyticsControllerProvider, mapApplicationProvider, mapSourceControllerProvider);
  }

  /**
   * Lets callers build the view model directly from dependencies they already have, without going
   * through the providers.
   */
  public static NewMapMenuViewModel newInstance(AnalyticsController analyticsController,
      MapApplication mapApplication, MapSourceController mapSourceController) {
    return new NewMapMenuViewModel(analyticsController, mapApplication, mapSourceController);
  }
}
