/*
 * Fills the six field-injected dependencies of a MapActions that already exists. The providers are
 * stored at construction, and each injectMembers call resolves every one of them once and assigns
 * the result through a public static setter. The TrackRecordingController is not handled here
 * because MapActions receives it through its constructor. MapActions_Factory calls the static
 * setters directly instead of going through injectMembers.
 */
package com.dalsatix.services.carservice;

import androidx.car.app.CarContext;

import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapActions_MembersInjector implements MembersInjector<MapActions> {
  /**
   * Holds a Provider of CustomGpsProvider, and get is called on it once per injectMembers.
   */
  public final Provider<CustomGpsProvider> gpsProvider;

  public final Provider<CarContext> carContextProvider;

  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  /**
   * Only stores the providers. None is resolved until injectMembers, so creating the injector
   * triggers no dependency construction.
   */
  public MapActions_MembersInjector(Provider<CustomGpsProvider> gpsProvider,
      Provider<CarContext> carContextProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.gpsProvider = gpsProvider;
    this.carContextProvider = carContextProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  /**
   * Static equivalent of the constructor, returning the injector typed as
   * MembersInjector<MapActions>.
   */
  public static MembersInjector<MapActions> create(Provider<CustomGpsProvider> gpsProvider,
      Provider<CarContext> carContextProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new MapActions_MembersInjector(gpsProvider, carContextProvider, locationPermissionManagerProvider, locationsProviderUtilsProvider, settingsControllerProvider, settingsKeysProvider);
  }

  /**
   * Each call resolves all six providers again, so injecting the same MapActions twice replaces
   * every field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(MapActions instance) {
    // Assignments run in a fixed order. If a provider throws, fields set before it keep their new
    // values and later ones remain unchanged.
    injectGpsProvider(instance, gpsProvider.get());
    injectCarContext(instance, carContextProvider.get());
    injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  /**
   * Each static setter performs one direct field write with no null check, and needs the target
   * field to be visible from this package.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.MapActions.gpsProvider")
  public static void injectGpsProvider(MapActions instance, CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapActions.carContext")
  public static void injectCarContext(MapActions instance, CarContext carContext) {
    instance.carContext = carContext;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapActions.locationPermissionManager")
  public static void injectLocationPermissionManager(MapActions instance,
      LocationPermissionManager locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapActions.locationsProviderUtils")
  public static void injectLocationsProviderUtils(MapActions instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  /**
   * The setters are independent of each other, so the order among them matters only when a
   * provider's get has side effects.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.MapActions.settingsController")
  public static void injectSettingsController(MapActions instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapActions.settingsKeys")
  public static void injectSettingsKeys(MapActions instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
