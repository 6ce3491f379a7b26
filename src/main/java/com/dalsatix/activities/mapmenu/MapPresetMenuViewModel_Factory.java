/*
 * Creates MapPresetMenuViewModel instances from ten providers: settings, map sources, the main
 * map, the database, the application, analytics, usage reporting and two coroutine dispatchers.
 * The constructor and create only store the providers. get resolves all ten on each call and
 * passes them to newInstance, which calls the view model's constructor in a fixed argument order.
 * The two dispatcher providers share one type and are told apart only by qualifiers.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.data.AppDatabase;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the MainDispatcher and IoDispatcher qualifiers, which distinguish the two
 * CoroutineDispatcher providers that otherwise have the same type.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.IoDispatcher"
})
@DaggerGenerated
public final class MapPresetMenuViewModel_Factory implements Factory<MapPresetMenuViewModel> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MainMapProvider> mainMapProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapUsageReporter> mapUsageReporterProvider;

  // Both dispatcher fields are Provider<CoroutineDispatcher>, so swapping them in an argument list
  // still compiles but hands the view model main and io dispatchers in each other's places.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MapPresetMenuViewModel_Factory(Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapUsageReporter> mapUsageReporterProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mainMapProvider = mainMapProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.appProvider = appProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapUsageReporterProvider = mapUsageReporterProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MapPresetMenuViewModel get() {
    // Every call resolves all ten providers and builds a new view model, so any sharing of one
    // instance is up to the caller of get.
    return newInstance(settingsControllerProvider.get(), settingsKeysProvider.get(), mapSourceControllerProvider.get(), mainMapProvider.get(), appDatabaseProvider.get(), appProvider.get(), analyticsControllerProvider.get(), mapUsageReporterProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  // mainMapProvider is a provider of MainMapProvider, which is why its field lacks the Provider
  // suffix the other fields carry. The argument order here matches the constructor's.
  public static MapPresetMenuViewModel_Factory create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapUsageReporter> mapUsageReporterProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MapPresetMenuViewModel_Factory(settingsControllerProvider, settingsKeysProvider, mapSourceControllerProvider, mainMapProvider, appDatabaseProvider, appProvider, analyticsControllerProvider, mapUsageReporterProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  // Calls the constructor directly with values that are already resolved, so it works without
  // providers. The argument order mirrors the constructor's.
  public static MapPresetMenuViewModel newInstance(SettingsController settingsController,
      SettingsKeys settingsKeys, MapSourceController mapSourceController,
      MainMapProvider mainMapProvider, AppDatabase appDatabase, MapApplication app,
      AnalyticsController analyticsController, MapUsageReporter mapUsageReporter,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher) {
    return new MapPresetMenuViewModel(settingsController, settingsKeys, mapSourceController, mainMapProvider, appDatabase, app, analyticsController, mapUsageReporter, mainDispatcher, ioDispatcher);
  }
}
