/*
 * Dagger factory that builds a RoutePlanningLine and fills in its dependencies. The constructor
 * only stores providers. Each get() call constructs a new line, pulls one value from every
 * provider and hands it to the static inject methods. The PlanningLine_MembersInjector methods for
 * parent fields run first, then the RoutePlanningLine_MembersInjector ones. Two separate
 * SettingsKeys providers are kept, one for each of these stages.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.mapbox.interaction.SegmentedLineManager;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoutePlanningLine_Factory implements Factory<RoutePlanningLine> {
  // Each field wraps one dependency; get() calls it once for each line built.
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<CustomGesturePlugin> customGesturePluginProvider;

  public final Provider<MapCamera> mapCameraProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<RouteCalculator> routeCalculatorProvider;

  public final Provider<RoutePlanningLineAnnotationFactory> routePlanningLineAnnotationFactoryProvider;

  public final Provider<SegmentedLineManager> segmentedLineManagerProvider;

  // Second SettingsKeys provider, used only by
  // RoutePlanningLine_MembersInjector.injectSettingsKeys, which runs after the parent's settings
  // keys have been injected.
  public final Provider<SettingsKeys> lineSettingsKeysProvider;

  public final Provider<ElevationLookupLoader> elevationLookupLoaderProvider;

  // Stores the providers without calling them, so nothing is resolved until get() runs.
  public RoutePlanningLine_Factory(Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<RouteCalculator> routeCalculatorProvider,
      Provider<RoutePlanningLineAnnotationFactory> routePlanningLineAnnotationFactoryProvider,
      Provider<SegmentedLineManager> segmentedLineManagerProvider,
      Provider<SettingsKeys> lineSettingsKeysProvider,
      Provider<ElevationLookupLoader> elevationLookupLoaderProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.customGesturePluginProvider = customGesturePluginProvider;
    this.mapCameraProvider = mapCameraProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.routeCalculatorProvider = routeCalculatorProvider;
    this.routePlanningLineAnnotationFactoryProvider = routePlanningLineAnnotationFactoryProvider;
    this.segmentedLineManagerProvider = segmentedLineManagerProvider;
    this.lineSettingsKeysProvider = lineSettingsKeysProvider;
    this.elevationLookupLoaderProvider = elevationLookupLoaderProvider;
  }

  @Override
  public RoutePlanningLine get() {
    // newInstance() sets no dependencies; all of them are assigned by the injection calls that
    // follow.
    RoutePlanningLine instance = newInstance();
    PlanningLine_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    PlanningLine_MembersInjector.injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
    PlanningLine_MembersInjector.injectMapCamera(instance, mapCameraProvider.get());
    PlanningLine_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    PlanningLine_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    RoutePlanningLine_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    RoutePlanningLine_MembersInjector.injectRouteCalculator(instance, routeCalculatorProvider.get());
    RoutePlanningLine_MembersInjector.injectRoutePlanningLineAnnotationFactory(instance, routePlanningLineAnnotationFactoryProvider.get());
    RoutePlanningLine_MembersInjector.injectSegmentedLineManager(instance, segmentedLineManagerProvider.get());
    // Runs after PlanningLine_MembersInjector.injectSettingsKeys, so the parent stage already has
    // its SettingsKeys when this one is assigned.
    RoutePlanningLine_MembersInjector.injectSettingsKeys(instance, lineSettingsKeysProvider.get());
    RoutePlanningLine_MembersInjector.injectElevationLookupLoader(instance, elevationLookupLoaderProvider.get());
    return instance;
  }

  // Static entry point with the same parameter order as the constructor; swapping the two
  // SettingsKeys providers would still compile but would wire them the other way round.
  public static RoutePlanningLine_Factory create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<RouteCalculator> routeCalculatorProvider,
      Provider<RoutePlanningLineAnnotationFactory> routePlanningLineAnnotationFactoryProvider,
      Provider<SegmentedLineManager> segmentedLineManagerProvider,
      Provider<SettingsKeys> lineSettingsKeysProvider,
      Provider<ElevationLookupLoader> elevationLookupLoaderProvider) {
    return new RoutePlanningLine_Factory(locationsProviderUtilsProvider, customGesturePluginProvider, mapCameraProvider, settingsControllerProvider, settingsKeysProvider, httpUtilsProvider, routeCalculatorProvider, routePlanningLineAnnotationFactoryProvider, segmentedLineManagerProvider, lineSettingsKeysProvider, elevationLookupLoaderProvider);
  }

  // Plain construction with no injection; callers that use this directly must inject the fields
  // themselves, for example through RoutePlanningLine_MembersInjector.
  public static RoutePlanningLine newInstance() {
    return new RoutePlanningLine();
  }
}
