/*
 * Dagger factory for TrackTutorialController, built like RouteTutorialController_Factory but with
 * settings keys as the only constructor argument. After construction, get writes the app, settings
 * controller and property group through the static setters of TutorialController_MembersInjector.
 * Each provider is asked once per get call and nothing is cached here.
 */
package com.dalsatix.tutorials;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackTutorialController_Factory implements Factory<TrackTutorialController> {
  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public TrackTutorialController_Factory(Provider<SettingsKeys> settingsKeysProvider,
      Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    this.settingsKeysProvider = settingsKeysProvider;
    this.appProvider = appProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
  }

  @Override
  public TrackTutorialController get() {
    // The constructor runs before any of the three fields are set, so it cannot use the app or the
    // settings controller.
    TrackTutorialController instance = newInstance(settingsKeysProvider.get());
    // These helpers accept TrackTutorialController because it is a TutorialController; the fields
    // they set are declared there.
    TutorialController_MembersInjector.injectApp(instance, appProvider.get());
    TutorialController_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    TutorialController_MembersInjector.injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    return instance;
  }

  public static TrackTutorialController_Factory create(
      Provider<SettingsKeys> settingsKeysProvider, Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    return new TrackTutorialController_Factory(settingsKeysProvider, appProvider, settingsControllerProvider, globalMobilePropertyGroupProvider);
  }

  /**
   * Covers only constructor injection; callers using it directly must set the three fields
   * themselves.
   */
  public static TrackTutorialController newInstance(SettingsKeys settingsKeys) {
    return new TrackTutorialController(settingsKeys);
  }
}
