/*
 * Fills the app, settings controller and global mobile property group fields of an existing
 * TrackTutorialController. injectMembers asks each provider for a value and passes it to the
 * matching static setter on TutorialController_MembersInjector, mirroring the field step of
 * TrackTutorialController_Factory.get. Nothing is stored besides the three providers.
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
public final class TrackTutorialController_MembersInjector implements MembersInjector<TrackTutorialController> {
  public final Provider<MapApplication> appProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public TrackTutorialController_MembersInjector(Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    this.appProvider = appProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
  }

  @Override
  public void injectMembers(TrackTutorialController instance) {
    // Each call asks the providers again, so injecting twice may store different objects; the
    // order matches the factory.
    TutorialController_MembersInjector.injectApp(instance, appProvider.get());
    TutorialController_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    TutorialController_MembersInjector.injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
  }

  /**
   * Returns a new injector on every call, holding the given providers.
   */
  public static MembersInjector<TrackTutorialController> create(Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    return new TrackTutorialController_MembersInjector(appProvider, settingsControllerProvider, globalMobilePropertyGroupProvider);
  }
}
