/*
 * Supplies SaveAndDownloadViewModel to the dependency graph from eleven providers. These cover
 * activities, analytics, map sources, map download creation helpers, elevation lookup, track
 * directions, settings, a route tutorial, location helpers and an I/O coroutine scope. Every get()
 * resolves each provider once and passes the values through newInstance to the view model
 * constructor. The binding is unscoped and the factory caches nothing, so each call yields a new
 * view model.
 */
package com.dalsatix.saveObjectFragments.viewModels;

import com.dalsatix.activities.activitiesmenu.ActivitiesController;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.tutorials.RouteTutorialController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Empty scope metadata: the view model binding is unscoped. The qualifier metadata lists
 * AppIoCoroutineScope as the qualifier on one of the inputs, here the CoroutineScope.
 */
@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.AppIoCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveAndDownloadViewModel_Factory implements Factory<SaveAndDownloadViewModel> {
  public final Provider<ActivitiesController> activitiesControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  // Instances come from whatever binding the graph holds for MapDownloadCreationUtils, the type
  // that MapDownloadCreationUtils_Factory builds.
  public final Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider;

  public final Provider<ElevationLookup> elevationLookupProvider;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<RouteTutorialController> routeTutorialControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  // Whatever CoroutineScope is bound under AppIoCoroutineScope arrives here. This differs from the
  // main-scope qualifier that MapDownloadCreationUtils_Factory records.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  // Stores the providers only. Nothing is resolved until get().
  public SaveAndDownloadViewModel_Factory(
      Provider<ActivitiesController> activitiesControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.activitiesControllerProvider = activitiesControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapDownloadCreationUtilsProvider = mapDownloadCreationUtilsProvider;
    this.elevationLookupProvider = elevationLookupProvider;
    this.trackDirectionDownloaderProvider = trackDirectionDownloaderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.routeTutorialControllerProvider = routeTutorialControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SaveAndDownloadViewModel get() {
    // Resolves each provider once, in parameter order, and builds a fresh
    // SaveAndDownloadViewModel. If a provider throws, later providers are skipped and no view
    // model is created.
    return newInstance(activitiesControllerProvider.get(), analyticsControllerProvider.get(), mapSourceControllerProvider.get(), mapDownloadCreationUtilsProvider.get(), elevationLookupProvider.get(), trackDirectionDownloaderProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), routeTutorialControllerProvider.get(), locationsProviderUtilsProvider.get(), coroutineScopeProvider.get());
  }

  // Static equivalent of the constructor, for a component to obtain the factory.
  public static SaveAndDownloadViewModel_Factory create(
      Provider<ActivitiesController> activitiesControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SaveAndDownloadViewModel_Factory(activitiesControllerProvider, analyticsControllerProvider, mapSourceControllerProvider, mapDownloadCreationUtilsProvider, elevationLookupProvider, trackDirectionDownloaderProvider, settingsControllerProvider, settingsKeysProvider, routeTutorialControllerProvider, locationsProviderUtilsProvider, coroutineScopeProvider);
  }

  // Direct construction from resolved values. All eleven parameter types are distinct, so the
  // order must track the SaveAndDownloadViewModel constructor exactly.
  public static SaveAndDownloadViewModel newInstance(ActivitiesController activitiesController,
      AnalyticsController analyticsController, MapSourceController mapSourceController,
      MapDownloadCreationUtils mapDownloadCreationUtils, ElevationLookup elevationLookup,
      TrackDirectionDownloader trackDirectionDownloader, SettingsController settingsController,
      SettingsKeys settingsKeys, RouteTutorialController routeTutorialController,
      LocationsProviderUtils locationsProviderUtils, CoroutineScope coroutineScope) {
    return new SaveAndDownloadViewModel(activitiesController, analyticsController, mapSourceController, mapDownloadCreationUtils, elevationLookup, trackDirectionDownloader, settingsController, settingsKeys, routeTutorialController, locationsProviderUtils, coroutineScope);
  }
}
