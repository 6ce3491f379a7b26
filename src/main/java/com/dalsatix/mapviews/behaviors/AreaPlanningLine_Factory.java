/*
 * Creates fully injected AreaPlanningLine objects for Dagger. get builds a fresh line with the
 * no-argument constructor, then fills its fields. The five set through
 * PlanningLine_MembersInjector come first, and after them the three that AreaPlanningLine declares
 * itself. Every provider is asked for a value on every get, and nothing is cached here, so each
 * call yields a separate line.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.mapbox.interaction.PolygonSegmentedLineManager;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AreaPlanningLine_Factory implements Factory<AreaPlanningLine> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<CustomGesturePlugin> customGesturePluginProvider;

  public final Provider<MapCamera> mapCameraProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<AreaPlanningLineAnnotationFactory> areaPlanningLineAnnotationFactoryProvider;

  public final Provider<PolygonSegmentedLineManager> polygonSegmentedLineManagerProvider;

  /**
   * Second SettingsKeys provider, feeding the settingsKeys field AreaPlanningLine declares
   * alongside the one PlanningLine_MembersInjector fills.
   */
  public final Provider<SettingsKeys> settingsKeysProvider2;

  /**
   * The two SettingsKeys providers sit fifth and eighth in this list. Passing them in swapped
   * order would send each value to the other field, with no compile error since their types match.
   */
  public AreaPlanningLine_Factory(Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider, Provider<MapCamera> mapCameraProvider,
      Provider<SettingsController> settingsControllerProvider, Provider<SettingsKeys> settingsKeysProvider,
      Provider<AreaPlanningLineAnnotationFactory> areaPlanningLineAnnotationFactoryProvider,
      Provider<PolygonSegmentedLineManager> polygonSegmentedLineManagerProvider,
      Provider<SettingsKeys> settingsKeysProvider2) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.customGesturePluginProvider = customGesturePluginProvider;
    this.mapCameraProvider = mapCameraProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.areaPlanningLineAnnotationFactoryProvider = areaPlanningLineAnnotationFactoryProvider;
    this.polygonSegmentedLineManagerProvider = polygonSegmentedLineManagerProvider;
    this.settingsKeysProvider2 = settingsKeysProvider2;
  }

  @Override
  public AreaPlanningLine get() {
    // newInstance runs only the constructor, so the line's getters return null until the setters
    // below have run.
    AreaPlanningLine instance = newInstance();
    PlanningLine_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    PlanningLine_MembersInjector.injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
    PlanningLine_MembersInjector.injectMapCamera(instance, mapCameraProvider.get());
    PlanningLine_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    PlanningLine_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    // Subclass fields are written after the base-class ones, the same order
    // AreaPlanningLine_MembersInjector.injectMembers uses.
    AreaPlanningLine_MembersInjector.injectAreaPlanningLineAnnotationFactory(instance, areaPlanningLineAnnotationFactoryProvider.get());
    AreaPlanningLine_MembersInjector.injectPolygonSegmentedLineManager(instance, polygonSegmentedLineManagerProvider.get());
    AreaPlanningLine_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider2.get());
    return instance;
  }

  public static AreaPlanningLine_Factory create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider, Provider<MapCamera> mapCameraProvider,
      Provider<SettingsController> settingsControllerProvider, Provider<SettingsKeys> settingsKeysProvider,
      Provider<AreaPlanningLineAnnotationFactory> areaPlanningLineAnnotationFactoryProvider,
      Provider<PolygonSegmentedLineManager> polygonSegmentedLineManagerProvider,
      Provider<SettingsKeys> settingsKeysProvider2) {
    return new AreaPlanningLine_Factory(locationsProviderUtilsProvider, customGesturePluginProvider, mapCameraProvider, settingsControllerProvider, settingsKeysProvider, areaPlanningLineAnnotationFactoryProvider, polygonSegmentedLineManagerProvider, settingsKeysProvider2);
  }

  /**
   * Returns a bare line with every injected field still null; callers that bypass get must inject
   * it themselves.
   */
  public static AreaPlanningLine newInstance() {
    return new AreaPlanningLine();
  }
}
