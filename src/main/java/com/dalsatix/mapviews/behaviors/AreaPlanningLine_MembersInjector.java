/*
 * Injects the fields of an AreaPlanningLine that was built outside Dagger, such as one made by the
 * Parcel constructor, which fills no injected field. injectMembers requests a value from each of
 * its eight providers. The first five go to PlanningLine_MembersInjector's setters and the last
 * three to this class's static setters. AreaPlanningLine_Factory calls those same three setters
 * after building a line, so both creation paths write these fields through the same code.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.mapbox.interaction.PolygonSegmentedLineManager;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AreaPlanningLine_MembersInjector implements MembersInjector<AreaPlanningLine> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<CustomGesturePlugin> customGesturePluginProvider;

  public final Provider<MapCamera> mapCameraProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<AreaPlanningLineAnnotationFactory> areaPlanningLineAnnotationFactoryProvider;

  public final Provider<PolygonSegmentedLineManager> polygonSegmentedLineManagerProvider;

  /**
   * Supplies AreaPlanningLine's own settingsKeys field, while settingsKeysProvider above feeds the
   * field that PlanningLine_MembersInjector sets.
   */
  public final Provider<SettingsKeys> settingsKeysProvider2;

  /**
   * Takes the same eight providers in the same order as AreaPlanningLine_Factory and only stores
   * them.
   */
  public AreaPlanningLine_MembersInjector(Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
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

  public static MembersInjector<AreaPlanningLine> create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider, Provider<MapCamera> mapCameraProvider,
      Provider<SettingsController> settingsControllerProvider, Provider<SettingsKeys> settingsKeysProvider,
      Provider<AreaPlanningLineAnnotationFactory> areaPlanningLineAnnotationFactoryProvider,
      Provider<PolygonSegmentedLineManager> polygonSegmentedLineManagerProvider,
      Provider<SettingsKeys> settingsKeysProvider2) {
    return new AreaPlanningLine_MembersInjector(locationsProviderUtilsProvider, customGesturePluginProvider, mapCameraProvider, settingsControllerProvider, settingsKeysProvider, areaPlanningLineAnnotationFactoryProvider, polygonSegmentedLineManagerProvider, settingsKeysProvider2);
  }

  /**
   * Running this again on the same line replaces every field with fresh provider values.
   * Base-class fields are set before this class's three.
   */
  @Override
  public void injectMembers(AreaPlanningLine instance) {
    PlanningLine_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    PlanningLine_MembersInjector.injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
    PlanningLine_MembersInjector.injectMapCamera(instance, mapCameraProvider.get());
    PlanningLine_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    PlanningLine_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    injectAreaPlanningLineAnnotationFactory(instance, areaPlanningLineAnnotationFactoryProvider.get());
    injectPolygonSegmentedLineManager(instance, polygonSegmentedLineManagerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider2.get());
  }

  /**
   * Plain assignment, so a null stored here makes getPlanningLineAnnotationFactory return null and
   * the annotation calls in the update callbacks fail.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningLine.areaPlanningLineAnnotationFactory")
  public static void injectAreaPlanningLineAnnotationFactory(AreaPlanningLine instance,
      AreaPlanningLineAnnotationFactory areaPlanningLineAnnotationFactory) {
    instance.areaPlanningLineAnnotationFactory = areaPlanningLineAnnotationFactory;
  }

  /**
   * The manager stored here is what getSegmentedLineManager returns, so refresh and setDrawingMode
   * work through it.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningLine.polygonSegmentedLineManager")
  public static void injectPolygonSegmentedLineManager(AreaPlanningLine instance,
      PolygonSegmentedLineManager polygonSegmentedLineManager) {
    instance.polygonSegmentedLineManager = polygonSegmentedLineManager;
  }

  /**
   * Writes only AreaPlanningLine.settingsKeys, the field getLongPressTipShownKey reads; the field
   * filled through PlanningLine_MembersInjector is left as it is.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.AreaPlanningLine.settingsKeys")
  public static void injectSettingsKeys(AreaPlanningLine instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
