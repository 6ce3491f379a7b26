/*
 * Creates MenuScreen objects. get() resolves the context, settings controller and settings keys,
 * passes three screen providers unresolved to the constructor, and then writes five more fields
 * through the static setters of MenuScreen_MembersInjector. Because screens are passed as
 * providers, the RouteScreen, SearchScreen, PhoneRouteTooltipScreen, SettingScreen and further
 * MenuScreen objects are built only when the new menu asks for them. Construction comes before the
 * setters, so those five fields are still unset while the MenuScreen constructor runs.
 */
package com.dalsatix.services.carservice.screen;

import androidx.car.app.CarContext;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.services.carservice.MapActions;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MenuScreen_Factory implements Factory<MenuScreen> {
  public final Provider<CarContext> carContextProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<RouteScreen> routeScreenProvider;

  public final Provider<SearchScreen> searchScreenProvider;

  public final Provider<PhoneRouteTooltipScreen> phoneRouteTooltipScreenProvider;

  public final Provider<SettingScreen> settingScreenProvider;

  // A provider of the very type this factory builds. Resolving it inside get() would make building
  // one MenuScreen require building another first, so it is stored and handed over unresolved.
  public final Provider<MenuScreen> menuScreenProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<MapActions> mapActionsProvider;

  public MenuScreen_Factory(Provider<CarContext> carContextProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<RouteScreen> routeScreenProvider,
      Provider<SearchScreen> searchScreenProvider,
      Provider<PhoneRouteTooltipScreen> phoneRouteTooltipScreenProvider,
      Provider<SettingScreen> settingScreenProvider, Provider<MenuScreen> menuScreenProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<MapActions> mapActionsProvider) {
    this.carContextProvider = carContextProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.routeScreenProvider = routeScreenProvider;
    this.searchScreenProvider = searchScreenProvider;
    this.phoneRouteTooltipScreenProvider = phoneRouteTooltipScreenProvider;
    this.settingScreenProvider = settingScreenProvider;
    this.menuScreenProvider = menuScreenProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.mapActionsProvider = mapActionsProvider;
  }

  @Override
  public MenuScreen get() {
    // Only three values are resolved here. The route, search and tooltip screen providers are
    // passed on, so none of those screens exists when this call returns.
    MenuScreen instance = newInstance(carContextProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), routeScreenProvider, searchScreenProvider, phoneRouteTooltipScreenProvider);
    // These setters run after the constructor has returned. Code inside the MenuScreen constructor
    // therefore cannot use settingScreenProvider, menuScreenProvider, locationsProviderUtils,
    // trackRecordingController or mapActions.
    MenuScreen_MembersInjector.injectSettingScreenProvider(instance, settingScreenProvider);
    MenuScreen_MembersInjector.injectMenuScreenProvider(instance, menuScreenProvider);
    // Unlike the screen providers, these three providers are resolved now, so their objects exist
    // before get() returns. If one of them throws, the fields set before it stay set, but the
    // instance is never returned.
    MenuScreen_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    MenuScreen_MembersInjector.injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    MenuScreen_MembersInjector.injectMapActions(instance, mapActionsProvider.get());
    return instance;
  }

  public static MenuScreen_Factory create(Provider<CarContext> carContextProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<RouteScreen> routeScreenProvider,
      Provider<SearchScreen> searchScreenProvider,
      Provider<PhoneRouteTooltipScreen> phoneRouteTooltipScreenProvider,
      Provider<SettingScreen> settingScreenProvider, Provider<MenuScreen> menuScreenProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<MapActions> mapActionsProvider) {
    return new MenuScreen_Factory(carContextProvider, settingsControllerProvider, settingsKeysProvider, routeScreenProvider, searchScreenProvider, phoneRouteTooltipScreenProvider, settingScreenProvider, menuScreenProvider, locationsProviderUtilsProvider, trackRecordingControllerProvider, mapActionsProvider);
  }

  // Builds a MenuScreen with its constructor dependencies only. The five injected fields remain
  // unset until injectMembers or the individual setters of MenuScreen_MembersInjector are applied.
  public static MenuScreen newInstance(CarContext carContext,
      SettingsController settingsController, SettingsKeys settingsKeys,
      Provider<RouteScreen> routeScreenProvider, Provider<SearchScreen> searchScreenProvider,
      Provider<PhoneRouteTooltipScreen> phoneRouteTooltipScreenProvider) {
    return new MenuScreen(carContext, settingsController, settingsKeys, routeScreenProvider, searchScreenProvider, phoneRouteTooltipScreenProvider);
  }
}
