/*
 * Sets the three injectable fields of TutorialController: app, settingsController and
 * globalMobilePropertyGroup. Each public static inject method assigns one field directly, and
 * injectMembers here as well as the Route and Track factories and injectors call them, so field
 * assignment lives in one place for both subclasses. An instance holds one provider per field and
 * asks each of them during injectMembers.
 */
package com.dalsatix.tutorials;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TutorialController_MembersInjector implements MembersInjector<TutorialController> {
  public final Provider<MapApplication> appProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public TutorialController_MembersInjector(Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    this.appProvider = appProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
  }

  @Override
  public void injectMembers(TutorialController instance) {
    // Each provider is asked at this moment, not when the injector is made, so the values reflect
    // the provider's state at injection time.
    injectApp(instance, appProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
  }

  public static MembersInjector<TutorialController> create(Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    return new TutorialController_MembersInjector(appProvider, settingsControllerProvider, globalMobilePropertyGroupProvider);
  }

  /**
   * Writes the field directly, so the field must be visible from this package; the annotation
   * records which field it targets.
   */
  @InjectedFieldSignature("com.dalsatix.tutorials.TutorialController.app")
  public static void injectApp(TutorialController instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.tutorials.TutorialController.settingsController")
  public static void injectSettingsController(TutorialController instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.tutorials.TutorialController.globalMobilePropertyGroup")
  public static void injectGlobalMobilePropertyGroup(TutorialController instance,
      GlobalMobilePropertyGroup globalMobilePropertyGroup) {
    instance.globalMobilePropertyGroup = globalMobilePropertyGroup;
  }
}
