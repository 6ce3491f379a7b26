/*
 * Builds MapActions objects in two stages. First the constructor receives a
 * TrackRecordingController. Then six more dependencies are written into fields through the static
 * setters of MapActions_MembersInjector. The seven providers are stored when the factory is made
 * and resolved on every get call, so each call produces a new, fully populated MapActions and asks
 * every provider once.
 */
package com.dalsatix.services.carservice;

import androidx.car.app.CarContext;

import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation records CarAppServiceScope as metadata, and get itself keeps no reference
 * to the objects it returns.
 */
@ScopeMetadata("com.dalsatix.services.di.CarAppServiceScope")
@QualifierMetadata
@DaggerGenerated
public final class MapActions_Factory implements Factory<MapActions> {
  /**
   * The only dependency passed through the MapActions constructor; the other six providers feed
   * field setters.
   */
  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<CarContext> carContextProvider;

  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public MapActions_Factory(Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<CustomGpsProvider> gpsProviderProvider, Provider<CarContext> carContextProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.carContextProvider = carContextProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  /**
   * Constructor injection happens first, then field injection in a fixed order. Between these
   * steps the instance exists with its injected fields unset, and if a provider throws part-way
   * the partly filled object is never returned.
   */
  @Override
  public MapActions get() {
    MapActions instance = newInstance(trackRecordingControllerProvider.get());
    // Calls the static setter directly rather than creating a MapActions_MembersInjector, so only
    // the providers held by this factory are used.
    MapActions_MembersInjector.injectGpsProvider(instance, gpsProviderProvider.get());
    MapActions_MembersInjector.injectCarContext(instance, carContextProvider.get());
    MapActions_MembersInjector.injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
    MapActions_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    MapActions_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    MapActions_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MapActions_Factory create(
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<CustomGpsProvider> gpsProviderProvider, Provider<CarContext> carContextProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new MapActions_Factory(trackRecordingControllerProvider, gpsProviderProvider, carContextProvider, locationPermissionManagerProvider, locationsProviderUtilsProvider, settingsControllerProvider, settingsKeysProvider);
  }

  /**
   * Returns a MapActions with only the constructor dependency set. A caller using this directly
   * gets the six injected fields unassigned, and MapActions_MembersInjector can fill them.
   */
  public static MapActions newInstance(TrackRecordingController trackRecordingController) {
    return new MapActions(trackRecordingController);
  }
}
