/*
 * Dagger members injector that fills the injected fields of a PlanningLine after the object has
 * been constructed. injectMembers takes one value from each of five providers, in a fixed order,
 * and passes each value to a static setter. Each setter casts the Object instance to PlanningLine
 * and assigns one field. The setters are public and static so generated components can call them
 * directly without building an injector.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PlanningLine_MembersInjector implements MembersInjector<PlanningLine> {
  // Providers are held instead of values, so every injectMembers call asks them again. Whether
  // that yields a fresh object depends on how each binding is scoped.
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<CustomGesturePlugin> customGesturePluginProvider;

  public final Provider<MapCamera> mapCameraProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public PlanningLine_MembersInjector(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.customGesturePluginProvider = customGesturePluginProvider;
    this.mapCameraProvider = mapCameraProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  // The generated component calls this; it only wraps the five providers and resolves none of them
  // yet.
  public static MembersInjector<PlanningLine> create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new PlanningLine_MembersInjector(locationsProviderUtilsProvider, customGesturePluginProvider, mapCameraProvider, settingsControllerProvider, settingsKeysProvider);
  }

  @Override
  public void injectMembers(PlanningLine instance) {
    // Each get() runs here, once per injected instance. The locations provider is still resolved,
    // although its setter stores nothing.
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
    injectMapCamera(instance, mapCameraProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.PlanningLine.locationsProviderUtils")
  public static void injectLocationsProviderUtils(Object instance,
      LocationsProviderUtils locationsProviderUtils) {
    // PlanningLine keeps no reference to this dependency, so nothing is stored.
  }

  // The cast throws ClassCastException if instance is not a PlanningLine. The plugin is stored in
  // the field gesturePlugin, whose name differs from the one given in the annotation string.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.PlanningLine.customGesturePlugin")
  public static void injectCustomGesturePlugin(Object instance,
      CustomGesturePlugin customGesturePlugin) {
    ((PlanningLine) instance).gesturePlugin = customGesturePlugin;
  }

  // Like the other setters, this overwrites whatever the field already holds, so a second
  // injectMembers call on the same instance replaces all four stored dependencies.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.PlanningLine.mapCamera")
  public static void injectMapCamera(Object instance, MapCamera mapCamera) {
    ((PlanningLine) instance).mapCamera = mapCamera;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.PlanningLine.settingsController")
  public static void injectSettingsController(Object instance,
      SettingsController settingsController) {
    ((PlanningLine) instance).settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.PlanningLine.settingsKeys")
  public static void injectSettingsKeys(Object instance, SettingsKeys settingsKeys) {
    ((PlanningLine) instance).settingsKeys = settingsKeys;
  }
}
