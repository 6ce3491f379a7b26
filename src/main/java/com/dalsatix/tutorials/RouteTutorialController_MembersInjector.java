/*
 * Fills the three TutorialController fields of an existing RouteTutorialController: the app, the
 * settings controller and the global mobile property group. It reads each value from its provider
 * at injectMembers time and hands it to the static setters on TutorialController_MembersInjector,
 * the same ones RouteTutorialController_Factory uses after construction.
 */
package com.dalsatix.tutorials;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RouteTutorialController_MembersInjector implements MembersInjector<RouteTutorialController> {
  public final Provider<MapApplication> appProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public RouteTutorialController_MembersInjector(Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    this.appProvider = appProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
  }

  @Override
  public void injectMembers(RouteTutorialController instance) {
    // Fields are set in the same order as in the factory, and each call asks its provider anew, so
    // repeated injection can store different objects.
    TutorialController_MembersInjector.injectApp(instance, appProvider.get());
    TutorialController_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    TutorialController_MembersInjector.injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
  }

  public static MembersInjector<RouteTutorialController> create(
      Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    return new RouteTutorialController_MembersInjector(appProvider, settingsControllerProvider, globalMobilePropertyGroupProvider);
  }
}
