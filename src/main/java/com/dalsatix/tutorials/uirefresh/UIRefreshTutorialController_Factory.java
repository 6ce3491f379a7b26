/*
 * Builds UIRefreshTutorialController objects. get creates one with the no-argument constructor,
 * then sets three fields from the app, settings controller and global property group providers
 * through TutorialController_MembersInjector's static methods. The singleton scope recorded on the
 * class is not enforced here: every get call builds a new controller, so having only one instance
 * depends on the component that wraps this factory.
 */
package com.dalsatix.tutorials.uirefresh;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.tutorials.TutorialController_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UIRefreshTutorialController_Factory implements Factory<UIRefreshTutorialController> {
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public UIRefreshTutorialController_Factory(Provider<MapApplication> mapApplicationProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
  }

  // Fields are set before the controller is returned, so callers never receive one with them
  // unset; if a provider throws, no instance is returned at all.
  @Override
  public UIRefreshTutorialController get() {
    UIRefreshTutorialController instance = newInstance();
    TutorialController_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    TutorialController_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    TutorialController_MembersInjector.injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    return instance;
  }

  public static UIRefreshTutorialController_Factory create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    return new UIRefreshTutorialController_Factory(mapApplicationProvider, settingsControllerProvider, globalMobilePropertyGroupProvider);
  }

  // Returns a bare controller; anyone calling this directly must set the three fields themselves.
  public static UIRefreshTutorialController newInstance() {
    return new UIRefreshTutorialController();
  }
}
