/*
 * Fills the app, settingsController, customAnnotationPlugin and globalMobilePropertyGroup fields
 * of an existing MapInteractionController through Dagger's MembersInjector contract. injectMembers
 * pulls one value from each held provider and hands it to the matching static setter. The setters
 * are public and static, so code holding its own value can set a single field without an injector
 * instance. They assign fields directly, so the target fields must be reachable from this package.
 */
package com.dalsatix.mapbox.interaction;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.settings.SettingsController;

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
public final class MapInteractionController_MembersInjector implements MembersInjector<MapInteractionController> {
  // Providers are stored rather than values, so dependencies are resolved each time injectMembers
  // runs, not when the injector is built.
  public final Provider<MapApplication> appProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public MapInteractionController_MembersInjector(Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    this.appProvider = appProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
  }

  public static MembersInjector<MapInteractionController> create(
      Provider<MapApplication> appProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    return new MapInteractionController_MembersInjector(appProvider, settingsControllerProvider, customAnnotationPluginProvider, globalMobilePropertyGroupProvider);
  }

  @Override
  public void injectMembers(MapInteractionController instance) {
    // The call order here is app, settingsController, customAnnotationPlugin,
    // globalMobilePropertyGroup, which differs from the declaration order of the setters below. If
    // a provider throws, only the fields before it in this order are set.
    injectApp(instance, appProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectCustomAnnotationPlugin(instance, customAnnotationPluginProvider.get());
    injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.interaction.MapInteractionController.app")
  public static void injectApp(MapInteractionController instance, MapApplication app) {
    // Writes the field directly with no check, so a null app is stored as null and any earlier
    // value is replaced.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.interaction.MapInteractionController.customAnnotationPlugin")
  public static void injectCustomAnnotationPlugin(MapInteractionController instance,
      CustomAnnotationPlugin customAnnotationPlugin) {
    // Static, so a caller holding its own CustomAnnotationPlugin can set just this field; the
    // setter never reads customAnnotationPluginProvider.
    instance.customAnnotationPlugin = customAnnotationPlugin;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.interaction.MapInteractionController.globalMobilePropertyGroup")
  public static void injectGlobalMobilePropertyGroup(MapInteractionController instance,
      GlobalMobilePropertyGroup globalMobilePropertyGroup) {
    instance.globalMobilePropertyGroup = globalMobilePropertyGroup;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.interaction.MapInteractionController.settingsController")
  public static void injectSettingsController(MapInteractionController instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
