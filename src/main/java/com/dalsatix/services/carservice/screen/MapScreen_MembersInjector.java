/*
 * Assigns the analyticsController, settingScreenProvider and mapActions fields of a MapScreen.
 * injectMembers resolves two of the providers and hands them, together with the raw setting-screen
 * provider, to three public static setters. MainScreen_Factory and MainScreen_MembersInjector
 * reuse those same setters without creating this class. Each setter is a bare assignment with no
 * checks, so a null from a provider is stored as is, and a repeated call overwrites the earlier
 * value.
 */
package com.dalsatix.services.carservice.screen;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.services.carservice.MapActions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapScreen_MembersInjector implements MembersInjector<MapScreen> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingScreen> settingScreenProvider;

  public final Provider<MapActions> mapActionsProvider;

  public MapScreen_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingScreen> settingScreenProvider, Provider<MapActions> mapActionsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingScreenProvider = settingScreenProvider;
    this.mapActionsProvider = mapActionsProvider;
  }

  public static MembersInjector<MapScreen> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingScreen> settingScreenProvider, Provider<MapActions> mapActionsProvider) {
    return new MapScreen_MembersInjector(analyticsControllerProvider, settingScreenProvider, mapActionsProvider);
  }

  @Override
  public void injectMembers(MapScreen instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectSettingScreenProvider(instance, settingScreenProvider);
    injectMapActions(instance, mapActionsProvider.get());
  }

  // The annotation string names the MapScreen field that this setter writes.
  @InjectedFieldSignature("com.dalsatix.services.carservice.screen.MapScreen.analyticsController")
  public static void injectAnalyticsController(MapScreen instance,
      AnalyticsController analyticsController) {
    // Assigning directly from this class requires the field to be visible within this package, so
    // it cannot be private.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.screen.MapScreen.settingScreenProvider")
  public static void injectSettingScreenProvider(MapScreen instance,
      Provider<SettingScreen> settingScreenProvider) {
    // Storing the provider leaves it to MapScreen to decide when a SettingScreen gets created.
    instance.settingScreenProvider = settingScreenProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.screen.MapScreen.mapActions")
  public static void injectMapActions(MapScreen instance, MapActions mapActions) {
    instance.mapActions = mapActions;
  }
}
