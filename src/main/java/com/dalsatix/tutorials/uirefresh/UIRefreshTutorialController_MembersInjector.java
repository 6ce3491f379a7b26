/*
 * Sets the same three fields that UIRefreshTutorialController_Factory sets, but on a controller
 * created elsewhere. Each injectMembers call gets the app, the settings controller and the global
 * property group from their providers, in that order. It writes them through
 * TutorialController_MembersInjector's static methods, so this injector declares no setters of its
 * own.
 */
package com.dalsatix.tutorials.uirefresh;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.tutorials.TutorialController_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class UIRefreshTutorialController_MembersInjector implements MembersInjector<UIRefreshTutorialController> {
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  // Only keeps the providers; nothing is fetched until injectMembers.
  public UIRefreshTutorialController_MembersInjector(Provider<MapApplication> mapApplicationProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
  }

  public static MembersInjector<UIRefreshTutorialController> create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    return new UIRefreshTutorialController_MembersInjector(mapApplicationProvider, settingsControllerProvider, globalMobilePropertyGroupProvider);
  }

  // Replaces any values already set; a provider that throws leaves the earlier fields written and
  // the later ones unchanged.
  @Override
  public void injectMembers(UIRefreshTutorialController instance) {
    TutorialController_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    TutorialController_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    TutorialController_MembersInjector.injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
  }
}
