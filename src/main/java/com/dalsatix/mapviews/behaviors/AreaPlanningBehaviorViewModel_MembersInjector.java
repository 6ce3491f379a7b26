/*
 * Sets the seven injected fields of an AreaPlanningBehaviorViewModel: the application object, the
 * analytics controller, the global property group, the area planning line, the GPS provider, the
 * location utilities and the track waypoint segmenter. As an injector instance it holds one
 * provider per field, and injectMembers asks each provider in turn before handing the value to a
 * public static setter. AreaPlanningBehaviorViewModel_Factory also calls those setters directly,
 * building the view model and injecting it without creating an injector.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackWaypointSegmenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AreaPlanningBehaviorViewModel_MembersInjector implements MembersInjector<AreaPlanningBehaviorViewModel> {
  /**
   * Held unevaluated; the seven providers are read only inside injectMembers, once each per call.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<AreaPlanningLine> areaPlanningLineProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<TrackWaypointSegmenter> trackWaypointSegmenterProvider;

  /**
   * Takes the providers in the same order as the constructor of
   * AreaPlanningBehaviorViewModel_Factory; only the references are stored, and none is called
   * here.
   */
  public AreaPlanningBehaviorViewModel_MembersInjector(Provider<MapApplication> appProvider,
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
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<AreaPlanningBehaviorViewModel> create(
      Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AreaPlanningLine> areaPlanningLineProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<TrackWaypointSegmenter> trackWaypointSegmenterProvider) {
    return new AreaPlanningBehaviorViewModel_MembersInjector(appProvider, analyticsControllerProvider, areaPlanningLineProvider, globalMobilePropertyGroupProvider, gpsProviderProvider, locationsProviderUtilsProvider, trackWaypointSegmenterProvider);
  }

  /**
   * Follows the same sequence as the factory's get, app first and segmenter last; keeping both in
   * step means the two paths leave an instance in the same state.
   */
  @Override
  public void injectMembers(AreaPlanningBehaviorViewModel instance) {
    injectApp(instance, appProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectAreaPlanningLine(instance, areaPlanningLineProvider.get());
    injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    injectGpsProvider(instance, gpsProviderProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    // If any earlier provider throws, this last field stays unset while the earlier ones keep
    // their values.
    injectTrackWaypointSegmenter(instance, trackWaypointSegmenterProvider.get());
  }

  /**
   * Assigns directly to the view model's app field; the field must be visible to this package, and
   * any earlier value is replaced.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel.app")
  public static void injectApp(AreaPlanningBehaviorViewModel instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel.analyticsController")
  public static void injectAnalyticsController(AreaPlanningBehaviorViewModel instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * Stores the area planning line taken from its provider; the factory calls this same setter
   * after newInstance.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel.areaPlanningLine")
  public static void injectAreaPlanningLine(AreaPlanningBehaviorViewModel instance,
      AreaPlanningLine areaPlanningLine) {
    instance.areaPlanningLine = areaPlanningLine;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel.globalMobilePropertyGroup")
  public static void injectGlobalMobilePropertyGroup(AreaPlanningBehaviorViewModel instance,
      GlobalMobilePropertyGroup globalMobilePropertyGroup) {
    instance.globalMobilePropertyGroup = globalMobilePropertyGroup;
  }

  /**
   * Writes the CustomGpsProvider into the field named gpsProvider; the provider field on this
   * class that supplies it is gpsProviderProvider.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel.gpsProvider")
  public static void injectGpsProvider(AreaPlanningBehaviorViewModel instance,
      CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel.locationsProviderUtils")
  public static void injectLocationsProviderUtils(AreaPlanningBehaviorViewModel instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  /**
   * Last setter in both injection paths, so the segmenter is the final field filled on a
   * successful run.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel.trackWaypointSegmenter")
  public static void injectTrackWaypointSegmenter(AreaPlanningBehaviorViewModel instance,
      TrackWaypointSegmenter trackWaypointSegmenter) {
    instance.trackWaypointSegmenter = trackWaypointSegmenter;
  }
}
