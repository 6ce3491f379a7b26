/*
 * Builds a fully injected AreaPlanningBehaviorViewModel on demand. The view model has a
 * no-argument constructor, so get first creates the object with newInstance. It then fills the
 * seven fields one by one through the static setters of
 * AreaPlanningBehaviorViewModel_MembersInjector, pulling each value from a provider held by this
 * factory. Each call to get yields a new view model and makes fresh calls to every provider.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackWaypointSegmenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AreaPlanningBehaviorViewModel_Factory implements Factory<AreaPlanningBehaviorViewModel> {
  /**
   * Each provider matches one field of the view model and one parameter of create, in the same
   * order.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<AreaPlanningLine> areaPlanningLineProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<TrackWaypointSegmenter> trackWaypointSegmenterProvider;

  public AreaPlanningBehaviorViewModel_Factory(Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AreaPlanningLine> areaPlanningLineProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<TrackWaypointSegmenter> trackWaypointSegmenterProvider) {
    this.appProvider = appProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.areaPlanningLineProvider = areaPlanningLineProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.trackWaypointSegmenterProvider = trackWaypointSegmenterProvider;
  }

  /**
   * Construction and injection are two steps, so between newInstance and the last setter the
   * object exists with some fields still unset; a provider that throws here leaves a half-filled
   * instance that is never returned.
   */
  @Override
  public AreaPlanningBehaviorViewModel get() {
    AreaPlanningBehaviorViewModel instance = newInstance();
    AreaPlanningBehaviorViewModel_MembersInjector.injectApp(instance, appProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectAreaPlanningLine(instance, areaPlanningLineProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectGpsProvider(instance, gpsProviderProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectTrackWaypointSegmenter(instance, trackWaypointSegmenterProvider.get());
    // Returned only after all seven setters have run, so a caller never gets an unset field from
    // this path.
    return instance;
  }

  /**
   * Static factory matching the constructor argument for argument; it returns the concrete factory
   * type rather than the Factory interface.
   */
  public static AreaPlanningBehaviorViewModel_Factory create(Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AreaPlanningLine> areaPlanningLineProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<TrackWaypointSegmenter> trackWaypointSegmenterProvider) {
    return new AreaPlanningBehaviorViewModel_Factory(appProvider, analyticsControllerProvider, areaPlanningLineProvider, globalMobilePropertyGroupProvider, gpsProviderProvider, locationsProviderUtilsProvider, trackWaypointSegmenterProvider);
  }

  /**
   * Public and static, so the bare object can be created apart from injection; the result has
   * every injected field unset.
   */
  public static AreaPlanningBehaviorViewModel newInstance() {
    return new AreaPlanningBehaviorViewModel();
  }
}
