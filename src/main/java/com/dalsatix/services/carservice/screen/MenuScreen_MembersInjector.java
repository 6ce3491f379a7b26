/*
 * Writes the five field dependencies of an existing MenuScreen. injectMembers passes the
 * setting-screen and menu-screen providers through as providers, resolves the locations utility,
 * the track recording controller and the map actions, and hands each value to a static setter.
 * MenuScreen_Factory calls the same setters in the same order right after construction, so both
 * paths produce the same field state. Each setter is a plain assignment with no checks: it accepts
 * null and replaces any earlier value.
 */
package com.dalsatix.services.carservice.screen;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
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
public final class MenuScreen_MembersInjector implements MembersInjector<MenuScreen> {
  public final Provider<SettingScreen> settingScreenProvider;

  public final Provider<MenuScreen> menuScreenProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<MapActions> mapActionsProvider;

  public MenuScreen_MembersInjector(Provider<SettingScreen> settingScreenProvider,
      Provider<MenuScreen> menuScreenProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<MapActions> mapActionsProvider) {
    this.settingScreenProvider = settingScreenProvider;
    this.menuScreenProvider = menuScreenProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.mapActionsProvider = mapActionsProvider;
  }

  public static MembersInjector<MenuScreen> create(
      Provider<SettingScreen> settingScreenProvider, Provider<MenuScreen> menuScreenProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<MapActions> mapActionsProvider) {
    return new MenuScreen_MembersInjector(settingScreenProvider, menuScreenProvider, locationsProviderUtilsProvider, trackRecordingControllerProvider, mapActionsProvider);
  }

  @Override
  public void injectMembers(MenuScreen instance) {
    // Each setter touches one field only, so their order matters in one case alone. If a
    // provider's get() throws, the fields assigned before it keep their new values and the fields
    // after it are left unchanged.
    injectSettingScreenProvider(instance, settingScreenProvider);
    injectMenuScreenProvider(instance, menuScreenProvider);
    // The provider is resolved at injection time. A scoped binding returns a shared object, while
    // an unscoped one returns a fresh object for every injection.
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    injectMapActions(instance, mapActionsProvider.get());
  }

  // The annotation string names the MenuScreen field this setter writes. That field must be
  // visible within this package for the assignment below to compile.
  @InjectedFieldSignature("com.dalsatix.services.carservice.screen.MenuScreen.settingScreenProvider")
  public static void injectSettingScreenProvider(MenuScreen instance,
      Provider<SettingScreen> settingScreenProvider) {
    instance.settingScreenProvider = settingScreenProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.screen.MenuScreen.menuScreenProvider")
  public static void injectMenuScreenProvider(MenuScreen instance,
      Provider<MenuScreen> menuScreenProvider) {
    // The menu keeps a provider of its own type, so it can create further MenuScreen objects on
    // demand rather than at construction.
    instance.menuScreenProvider = menuScreenProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.screen.MenuScreen.locationsProviderUtils")
  public static void injectLocationsProviderUtils(MenuScreen instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.screen.MenuScreen.trackRecordingController")
  public static void injectTrackRecordingController(MenuScreen instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.screen.MenuScreen.mapActions")
  public static void injectMapActions(MenuScreen instance, MapActions mapActions) {
    instance.mapActions = mapActions;
  }
}
