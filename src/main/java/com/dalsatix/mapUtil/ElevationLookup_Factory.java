/*
 * Builds ElevationLookup objects in two stages. The constructor receives the coroutine scope, and
 * the other eight dependencies are then written into fields through
 * ElevationLookup_MembersInjector's static setters, using this factory's own providers. Each get()
 * call creates a new instance and calls get() exactly once on each of the nine providers; the
 * factory itself caches nothing. The class metadata marks the type as Singleton-scoped, and the
 * qualifier metadata names AppIoCoroutineScope as the binding that supplies the CoroutineScope.
 */
package com.dalsatix.mapUtil;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalsatix.di.AppIoCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ElevationLookup_Factory implements Factory<ElevationLookup> {
  // The only provider that feeds the constructor; because the others are applied after
  // construction, ElevationLookup's constructor can use the scope but none of the field
  // dependencies.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<OfflineElevationLookup> offlineElevationLookupProvider;

  public ElevationLookup_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<MapApplication> appProvider,
      Provider<OfflineElevationLookup> offlineElevationLookupProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.appProvider = appProvider;
    this.offlineElevationLookupProvider = offlineElevationLookupProvider;
  }

  // The object is constructed first and then filled field by field, in the same order
  // ElevationLookup_MembersInjector.injectMembers uses. The returned instance is fully populated,
  // and while the inject steps run it is visible only inside this method.
  @Override
  public ElevationLookup get() {
    ElevationLookup instance = newInstance(coroutineScopeProvider.get());
    ElevationLookup_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    ElevationLookup_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    ElevationLookup_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    ElevationLookup_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    ElevationLookup_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    ElevationLookup_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    ElevationLookup_MembersInjector.injectApp(instance, appProvider.get());
    // Set last. Each call here asks the provider for a fresh value, so whether ElevationLookup
    // instances share an OfflineElevationLookup depends on what that provider returns.
    ElevationLookup_MembersInjector.injectOfflineElevationLookup(instance, offlineElevationLookupProvider.get());
    return instance;
  }

  // Static entry point that forwards all nine providers unchanged to the constructor and calls
  // none of them.
  public static ElevationLookup_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<MapApplication> appProvider,
      Provider<OfflineElevationLookup> offlineElevationLookupProvider) {
    return new ElevationLookup_Factory(coroutineScopeProvider, httpUtilsProvider, locationsProviderUtilsProvider, settingsControllerProvider, mapsProviderUtilsProvider, mapSourceControllerProvider, settingsKeysProvider, appProvider, offlineElevationLookupProvider);
  }

  // Runs only the constructor; an instance obtained here has none of the eight field dependencies
  // set by this method.
  public static ElevationLookup newInstance(CoroutineScope coroutineScope) {
    return new ElevationLookup(coroutineScope);
  }
}
