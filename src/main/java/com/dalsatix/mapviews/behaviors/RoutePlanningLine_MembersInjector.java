/*
 * Dagger members injector for RoutePlanningLine that assigns dependencies to a line that has
 * already been constructed. injectMembers pulls one value from each provider. It applies the
 * parent-class setters in PlanningLine_MembersInjector before its own static setters, the same
 * sequence RoutePlanningLine_Factory.get() follows. The static inject methods write the line's
 * fields directly and are also called by that factory, so a change to one of them affects both
 * paths. Two SettingsKeys providers are held, one for the parent stage and one for the line's own
 * settingsKeys field.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.mapbox.interaction.SegmentedLineManager;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoutePlanningLine_MembersInjector implements MembersInjector<RoutePlanningLine> {
  // Providers are listed in the order injectMembers uses them.
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<CustomGesturePlugin> customGesturePluginProvider;

  public final Provider<MapCamera> mapCameraProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<RouteCalculator> routeCalculatorProvider;

  public final Provider<RoutePlanningLineAnnotationFactory> routePlanningLineAnnotationFactoryProvider;

  public final Provider<SegmentedLineManager> segmentedLineManagerProvider;

  // Feeds injectSettingsKeys in this class; settingsKeysProvider above feeds the parent class's
  // setter instead.
  public final Provider<SettingsKeys> settingsKeys4Provider;

  public final Provider<ElevationLookupLoader> elevationLookupLoaderProvider;

  // Only stores the providers; values are resolved on each injectMembers call, so injecting two
  // lines asks every provider twice.
  public RoutePlanningLine_MembersInjector(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<RouteCalculator> routeCalculatorProvider,
      Provider<RoutePlanningLineAnnotationFactory> routePlanningLineAnnotationFactoryProvider,
      Provider<SegmentedLineManager> segmentedLineManagerProvider,
      Provider<SettingsKeys> settingsKeys4Provider,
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
    this.settingsKeys4Provider = settingsKeys4Provider;
    this.elevationLookupLoaderProvider = elevationLookupLoaderProvider;
  }

  // Returns the injector as the MembersInjector interface; the parameter order mirrors the
  // constructor and matters, because several parameters share a type.
  public static MembersInjector<RoutePlanningLine> create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<RouteCalculator> routeCalculatorProvider,
      Provider<RoutePlanningLineAnnotationFactory> routePlanningLineAnnotationFactoryProvider,
      Provider<SegmentedLineManager> segmentedLineManagerProvider,
      Provider<SettingsKeys> settingsKeys4Provider,
      Provider<ElevationLookupLoader> elevationLookupLoaderProvider) {
    return new RoutePlanningLine_MembersInjector(locationsProviderUtilsProvider, customGesturePluginProvider, mapCameraProvider, settingsControllerProvider, settingsKeysProvider, httpUtilsProvider, routeCalculatorProvider, routePlanningLineAnnotationFactoryProvider, segmentedLineManagerProvider, settingsKeys4Provider, elevationLookupLoaderProvider);
  }

  @Override
  public void injectMembers(RoutePlanningLine instance) {
    PlanningLine_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    PlanningLine_MembersInjector.injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
    PlanningLine_MembersInjector.injectMapCamera(instance, mapCameraProvider.get());
    PlanningLine_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    PlanningLine_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectRouteCalculator(instance, routeCalculatorProvider.get());
    injectRoutePlanningLineAnnotationFactory(instance, routePlanningLineAnnotationFactoryProvider.get());
    injectSegmentedLineManager(instance, segmentedLineManagerProvider.get());
    injectSettingsKeys(instance, settingsKeys4Provider.get());
    injectElevationLookupLoader(instance, elevationLookupLoaderProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningLine.httpUtils")
  public static void injectHttpUtils(RoutePlanningLine instance, HttpUtils httpUtils) {
    // HttpUtils is not stored on the line
  }

  // Static, so the factory can inject without creating an injector; it overwrites whatever
  // routeCalculator the line already held.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningLine.routeCalculator")
  public static void injectRouteCalculator(RoutePlanningLine instance,
      RouteCalculator routeCalculator) {
    instance.routeCalculator = routeCalculator;
  }

  // The parameter is named after the field annotationFactory rather than the method, and the
  // annotation string records that field.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningLine.annotationFactory")
  public static void injectRoutePlanningLineAnnotationFactory(RoutePlanningLine instance,
      RoutePlanningLineAnnotationFactory annotationFactory) {
    instance.annotationFactory = annotationFactory;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningLine.segmentedLineManager")
  public static void injectSegmentedLineManager(RoutePlanningLine instance,
      SegmentedLineManager segmentedLineManager) {
    // There is no null check, so a null argument simply clears the field.
    instance.segmentedLineManager = segmentedLineManager;
  }

  // Called after the parent's injectSettingsKeys in both injectMembers and the factory, so this is
  // the later of the two settings-key assignments.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningLine.settingsKeys")
  public static void injectSettingsKeys(RoutePlanningLine instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  // Last step of injectMembers; every other dependency is already in place when the elevation
  // loader is assigned.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RoutePlanningLine.elevationLookupLoader")
  public static void injectElevationLookupLoader(RoutePlanningLine instance,
      ElevationLookupLoader elevationLookupLoader) {
    instance.elevationLookupLoader = elevationLookupLoader;
  }
}
