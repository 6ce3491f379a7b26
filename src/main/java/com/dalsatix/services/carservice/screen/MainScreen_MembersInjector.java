/*
 * Fills the three injectable fields of an already built MainScreen, for objects that were not
 * created through MainScreen_Factory. injectMembers resolves the analytics controller and map
 * actions at injection time, passes the setting screen provider through unresolved, and delegates
 * each assignment to the static setters of MapScreen_MembersInjector, where those fields are
 * declared.
 */
package com.dalsatix.services.carservice.screen;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.services.carservice.MapActions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainScreen_MembersInjector implements MembersInjector<MainScreen> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingScreen> settingScreenProvider;

  public final Provider<MapActions> mapActionsProvider;

  public MainScreen_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingScreen> settingScreenProvider, Provider<MapActions> mapActionsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingScreenProvider = settingScreenProvider;
    this.mapActionsProvider = mapActionsProvider;
  }

  public static MembersInjector<MainScreen> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingScreen> settingScreenProvider, Provider<MapActions> mapActionsProvider) {
    return new MainScreen_MembersInjector(analyticsControllerProvider, settingScreenProvider, mapActionsProvider);
  }

  @Override
  public void injectMembers(MainScreen instance) {
    MapScreen_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    // The provider itself is stored, not a SettingScreen, so each later get() the screen makes
    // goes through the binding again.
    MapScreen_MembersInjector.injectSettingScreenProvider(instance, settingScreenProvider);
    MapScreen_MembersInjector.injectMapActions(instance, mapActionsProvider.get());
  }
}
