/*
 * Writes eight dependencies into the fields of an existing ElevationLookup. It holds one provider
 * per field, and injectMembers takes one value from each and passes it to the matching per-field
 * static setter. ElevationLookup_Factory does not call injectMembers; it calls the static setters
 * directly with its own providers, so the providers held here are used only when injectMembers is
 * called on an instance built some other way. The coroutine scope is not among these fields
 * because ElevationLookup receives it through its constructor.
 */
package com.dalsatix.mapUtil;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ElevationLookup_MembersInjector implements MembersInjector<ElevationLookup> {
  // Each provider corresponds to exactly one setter below, and the field order matches the order
  // in which injectMembers applies them.
  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<OfflineElevationLookup> offlineElevationLookupProvider;

  // Stores the references without calling any provider, so building this injector never creates
  // any of the eight dependencies.
  public ElevationLookup_MembersInjector(Provider<HttpUtils> httpUtilsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<MapApplication> appProvider,
      Provider<OfflineElevationLookup> offlineElevationLookupProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.appProvider = appProvider;
    this.offlineElevationLookupProvider = offlineElevationLookupProvider;
  }

  // Static entry point that forwards the providers unchanged to the constructor and adds no
  // checks, so a null provider only surfaces as a failure inside injectMembers.
  public static MembersInjector<ElevationLookup> create(Provider<HttpUtils> httpUtilsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<MapApplication> appProvider,
      Provider<OfflineElevationLookup> offlineElevationLookupProvider) {
    return new ElevationLookup_MembersInjector(httpUtilsProvider, locationsProviderUtilsProvider, settingsControllerProvider, mapsProviderUtilsProvider, mapSourceControllerProvider, settingsKeysProvider, appProvider, offlineElevationLookupProvider);
  }

  // Each call invokes get() on all eight providers, so injecting the same instance twice replaces
  // every field. If one get() throws, the fields assigned before it keep their new values and the
  // later ones stay as they were.
  @Override
  public void injectMembers(ElevationLookup instance) {
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectApp(instance, appProvider.get());
    injectOfflineElevationLookup(instance, offlineElevationLookupProvider.get());
  }

  // Direct field assignment with no null check, so passing null clears the field. The annotation
  // records the full name of the field being written.
  @InjectedFieldSignature("com.dalsatix.mapUtil.ElevationLookup.httpUtils")
  public static void injectHttpUtils(ElevationLookup instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapUtil.ElevationLookup.locationsProviderUtils")
  public static void injectLocationsProviderUtils(ElevationLookup instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapUtil.ElevationLookup.settingsController")
  public static void injectSettingsController(ElevationLookup instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.mapUtil.ElevationLookup.mapsProviderUtils")
  public static void injectMapsProviderUtils(ElevationLookup instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapUtil.ElevationLookup.mapSourceController")
  public static void injectMapSourceController(ElevationLookup instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  // Like the other setters, this can be called on its own to set settingsKeys without touching any
  // provider.
  @InjectedFieldSignature("com.dalsatix.mapUtil.ElevationLookup.settingsKeys")
  public static void injectSettingsKeys(ElevationLookup instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.mapUtil.ElevationLookup.app")
  public static void injectApp(ElevationLookup instance, MapApplication app) {
    instance.app = app;
  }

  // Last step of injectMembers and of ElevationLookup_Factory.get, so the offline lookup is the
  // final dependency in place before the object is handed out.
  @InjectedFieldSignature("com.dalsatix.mapUtil.ElevationLookup.offlineElevationLookup")
  public static void injectOfflineElevationLookup(ElevationLookup instance,
      OfflineElevationLookup offlineElevationLookup) {
    instance.offlineElevationLookup = offlineElevationLookup;
  }
}
