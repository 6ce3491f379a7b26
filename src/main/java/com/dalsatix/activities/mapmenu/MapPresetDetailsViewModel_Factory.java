/*
 * Builds MapPresetDetailsViewModel from ten dependencies, each held as a Provider. get asks every
 * provider for a value in constructor order and passes the values to newInstance, which calls the
 * view model constructor directly. create is a static alternative to the constructor. The
 * qualifier metadata records ViewModelIoCoroutineScope as a qualifier used among these
 * dependencies. Each call to get builds a new view model.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.data.AppDatabase;
import com.dalsatix.data.MapPresetDefaults;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.ViewModelIoCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapPresetDetailsViewModel_Factory implements Factory<MapPresetDetailsViewModel> {
  // Every field holds a provider, not a value, so each get performs a fresh lookup.
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapPresetDefaults> mapPresetDefaultsProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  // The scope handed to the view model as its last constructor argument. Its lifetime is set by
  // whatever binds it, not by this class.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public MapPresetDetailsViewModel_Factory(Provider<MapApplication> mapApplicationProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapPresetDefaults> mapPresetDefaultsProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<MainMapProvider> mainMapProviderProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // The constructor only stores the providers; none of them is called until get.
    this.mapApplicationProvider = mapApplicationProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapPresetDefaultsProvider = mapPresetDefaultsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MapPresetDetailsViewModel get() {
    // Provider calls run left to right in constructor parameter order. If one throws, the later
    // providers are not called and no view model is built.
    return newInstance(mapApplicationProvider.get(), gaiaCloudControllerProvider.get(), mapSourceControllerProvider.get(), mapPresetDefaultsProvider.get(), appDatabaseProvider.get(), mainMapProviderProvider.get(), analyticsControllerProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), coroutineScopeProvider.get());
  }

  public static MapPresetDetailsViewModel_Factory create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapPresetDefaults> mapPresetDefaultsProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<MainMapProvider> mainMapProviderProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Equivalent to the public constructor.
    return new MapPresetDetailsViewModel_Factory(mapApplicationProvider, gaiaCloudControllerProvider, mapSourceControllerProvider, mapPresetDefaultsProvider, appDatabaseProvider, mainMapProviderProvider, analyticsControllerProvider, settingsControllerProvider, settingsKeysProvider, coroutineScopeProvider);
  }

  public static MapPresetDetailsViewModel newInstance(MapApplication mapApplication,
      GaiaCloudController gaiaCloudController, MapSourceController mapSourceController,
      MapPresetDefaults mapPresetDefaults, AppDatabase appDatabase,
      MainMapProvider mainMapProvider, AnalyticsController analyticsController,
      SettingsController settingsController, SettingsKeys settingsKeys,
      CoroutineScope coroutineScope) {
    // Takes ready values instead of providers, so it can build the view model without this
    // factory. Its argument order matches the constructor's parameter order.
    return new MapPresetDetailsViewModel(mapApplication, gaiaCloudController, mapSourceController, mapPresetDefaults, appDatabase, mainMapProvider, analyticsController, settingsController, settingsKeys, coroutineScope);
  }
}
