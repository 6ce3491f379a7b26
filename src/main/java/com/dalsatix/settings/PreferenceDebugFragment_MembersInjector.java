/*
 * Fills the eight dependency fields of a PreferenceDebugFragment from javax.inject Provider
 * objects, following the MembersInjector contract. The providers are stored at construction, and
 * injectMembers resolves each one and writes the result into the matching fragment field. The
 * static per-field methods do the writes and can also be called on their own. None of the fields
 * here use a qualifier, so each is resolved purely by its type.
 */
package com.dalsatix.settings;

import com.dalsatix.MapApplication;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.maps.MapsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * QualifierMetadata is empty because none of the eight injected types needs a qualifier to pick
 * its binding.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferenceDebugFragment_MembersInjector implements MembersInjector<PreferenceDebugFragment> {
  // Storing the provider instead of the MapApplication value defers lookup until injectMembers
  // runs.
  public final Provider<MapApplication> appProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MapStyleManager> mapStyleManagerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  // The constructor only stores references and checks nothing, so a null provider surfaces as an
  // exception when injectMembers calls get. The eight parameter types are all distinct, so a
  // reordered call fails to compile.
  public PreferenceDebugFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.appProvider = appProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mapStyleManagerProvider = mapStyleManagerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  // Forwards its arguments unchanged to the constructor and returns the instance typed as the
  // MembersInjector interface.
  public static MembersInjector<PreferenceDebugFragment> create(
      Provider<MapApplication> appProvider, Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new PreferenceDebugFragment_MembersInjector(appProvider, gaiaCloudControllerProvider, gpsProviderProvider, locationsProviderUtilsProvider, mapsProviderUtilsProvider, mapStyleManagerProvider, settingsControllerProvider, settingsKeysProvider);
  }

  // Fields are filled in the listed order, with each get call made just before its own assignment.
  // If, for example, gpsProviderProvider.get throws, app and gaiaCloudController are already set
  // and the remaining five fields are left untouched. Calling this again overwrites every field.
  @Override
  public void injectMembers(PreferenceDebugFragment instance) {
    injectApp(instance, appProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectGpsProvider(instance, gpsProviderProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectMapStyleManager(instance, mapStyleManagerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  // Writes the field directly, so PreferenceDebugFragment.app must be non-private and in this
  // package. The InjectedFieldSignature string names the exact field this method targets.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceDebugFragment.app")
  public static void injectApp(PreferenceDebugFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceDebugFragment.gaiaCloudController")
  public static void injectGaiaCloudController(PreferenceDebugFragment instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceDebugFragment.gpsProvider")
  public static void injectGpsProvider(PreferenceDebugFragment instance,
      CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceDebugFragment.locationsProviderUtils")
  public static void injectLocationsProviderUtils(PreferenceDebugFragment instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceDebugFragment.mapsProviderUtils")
  public static void injectMapsProviderUtils(PreferenceDebugFragment instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceDebugFragment.mapStyleManager")
  public static void injectMapStyleManager(PreferenceDebugFragment instance,
      MapStyleManager mapStyleManager) {
    instance.mapStyleManager = mapStyleManager;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceDebugFragment.settingsController")
  public static void injectSettingsController(PreferenceDebugFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  // The last write in injectMembers, so settingsKeys is set only if all seven earlier provider
  // calls succeeded.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceDebugFragment.settingsKeys")
  public static void injectSettingsKeys(PreferenceDebugFragment instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}
