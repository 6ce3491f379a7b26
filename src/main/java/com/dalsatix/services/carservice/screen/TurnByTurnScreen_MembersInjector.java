/*
 * Sets the three post-construction members of an existing TurnByTurnScreen (analytics controller,
 * settings screen provider and map actions) through MapScreen_MembersInjector. The providers are
 * stored at construction, and injectMembers resolves them on each call.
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
    "rawtypes",
    "KotlinInternal"
})
public final class TurnByTurnScreen_MembersInjector implements MembersInjector<TurnByTurnScreen> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingScreen> settingScreenProvider;

  public final Provider<MapActions> mapActionsProvider;

  public TurnByTurnScreen_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingScreen> settingScreenProvider, Provider<MapActions> mapActionsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingScreenProvider = settingScreenProvider;
    this.mapActionsProvider = mapActionsProvider;
  }

  public static MembersInjector<TurnByTurnScreen> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingScreen> settingScreenProvider, Provider<MapActions> mapActionsProvider) {
    return new TurnByTurnScreen_MembersInjector(analyticsControllerProvider, settingScreenProvider, mapActionsProvider);
  }

  @Override
  public void injectMembers(TurnByTurnScreen instance) {
    // These three calls match the member-injection steps in TurnByTurnScreen_Factory.get(), so a
    // screen injected here ends up with the same members as one built there. A change to one set
    // of steps needs the same change in the other.
    MapScreen_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    // The provider object is stored rather than its value, so injecting members does not create a
    // SettingScreen.
    MapScreen_MembersInjector.injectSettingScreenProvider(instance, settingScreenProvider);
    MapScreen_MembersInjector.injectMapActions(instance, mapActionsProvider.get());
  }
}
