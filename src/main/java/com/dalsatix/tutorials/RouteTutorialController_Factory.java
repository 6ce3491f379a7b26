/*
 * Dagger factory for RouteTutorialController that both constructs it and fills its inherited
 * fields. The analytics controller and settings keys go to the constructor through newInstance,
 * while the app, settings controller and property group are written afterward through
 * TutorialController_MembersInjector. Each dependency comes from its own provider, asked once per
 * get call.
 */
package com.dalsatix.tutorials;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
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
public final class RouteTutorialController_Factory implements Factory<RouteTutorialController> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public RouteTutorialController_Factory(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.appProvider = appProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
  }

  @Override
  public RouteTutorialController get() {
    // Construction must come first; the three injected fields are set only after the constructor
    // returns, so the constructor cannot rely on them.
    RouteTutorialController instance = newInstance(analyticsControllerProvider.get(), settingsKeysProvider.get());
    // Passing the instance to these helpers works because RouteTutorialController is a
    // TutorialController; the fields they write are declared on that base type.
    TutorialController_MembersInjector.injectApp(instance, appProvider.get());
    TutorialController_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    TutorialController_MembersInjector.injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    return instance;
  }

  public static RouteTutorialController_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<MapApplication> appProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    return new RouteTutorialController_Factory(analyticsControllerProvider, settingsKeysProvider, appProvider, settingsControllerProvider, globalMobilePropertyGroupProvider);
  }

  public static RouteTutorialController newInstance(AnalyticsController analyticsController,
      SettingsKeys settingsKeys) {
    // Takes only the constructor arguments, leaving the three injected fields for the caller to
    // set.
    return new RouteTutorialController(analyticsController, settingsKeys);
  }
}
