/*
 * Fills the app and settingsController fields of an already built MapStyleUtils from two stored
 * providers. The constructor or create captures the providers, and injectMembers asks each for one
 * value and passes it to a static setter. The setters can also be called directly with values
 * already in hand.
 */
package com.dalsatix.uiUtil;

import com.dalsatix.MapApplication;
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
public final class MapStyleUtils_MembersInjector implements MembersInjector<MapStyleUtils> {
  // Asked for a value once on each injectMembers call, not at construction.
  public final Provider<MapApplication> appProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public MapStyleUtils_MembersInjector(Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.appProvider = appProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<MapStyleUtils> create(Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new MapStyleUtils_MembersInjector(appProvider, settingsControllerProvider);
  }

  @Override
  public void injectMembers(MapStyleUtils instance) {
    // The app is set before settingsController, so if the settings provider throws, the instance
    // keeps its new app but no settings controller.
    injectApp(instance, appProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.uiUtil.MapStyleUtils.app")
  public static void injectApp(MapStyleUtils instance, MapApplication app) {
    // Assigns the field directly, so MapStyleUtils must keep it non-private and visible within
    // this package.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.uiUtil.MapStyleUtils.settingsController")
  public static void injectSettingsController(MapStyleUtils instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
