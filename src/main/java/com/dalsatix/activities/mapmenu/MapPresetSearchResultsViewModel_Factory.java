/*
 * Builds MapPresetSearchResultsViewModel from five providers: preset defaults, the database, the
 * map source controller, the map activity controller and a coroutine dispatcher. The class records
 * the IoDispatcher qualifier in its metadata. get resolves every provider on each call and passes
 * the results to newInstance, the one place that calls the view model constructor. create is a
 * static shortcut for this factory's constructor.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.data.AppDatabase;
import com.dalsatix.data.MapPresetDefaults;
import com.dalsatix.maps.MapActivityController;
import com.dalsatix.maps.MapSourceController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapPresetSearchResultsViewModel_Factory implements Factory<MapPresetSearchResultsViewModel> {
  // Each provider is held rather than resolved at construction, so values are fetched only when
  // get runs.
  public final Provider<MapPresetDefaults> defaultsProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapActivityController> mapActivityControllerProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public MapPresetSearchResultsViewModel_Factory(
      Provider<MapPresetDefaults> defaultsProvider, Provider<AppDatabase> databaseProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapActivityController> mapActivityControllerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.defaultsProvider = defaultsProvider;
    this.databaseProvider = databaseProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapActivityControllerProvider = mapActivityControllerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MapPresetSearchResultsViewModel get() {
    // Returns a new view model on every call; the providers are asked in constructor argument
    // order.
    return newInstance(defaultsProvider.get(), databaseProvider.get(), mapSourceControllerProvider.get(), mapActivityControllerProvider.get(), dispatcherProvider.get());
  }

  public static MapPresetSearchResultsViewModel_Factory create(
      Provider<MapPresetDefaults> defaultsProvider, Provider<AppDatabase> databaseProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapActivityController> mapActivityControllerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MapPresetSearchResultsViewModel_Factory(defaultsProvider, databaseProvider, mapSourceControllerProvider, mapActivityControllerProvider, dispatcherProvider);
  }

  public static MapPresetSearchResultsViewModel newInstance(MapPresetDefaults defaults,
      AppDatabase database, MapSourceController mapSourceController,
      MapActivityController mapActivityController, CoroutineDispatcher dispatcher) {
    // The argument order must match the view model constructor: defaults, database, map source
    // controller, map activity controller, dispatcher.
    return new MapPresetSearchResultsViewModel(defaults, database, mapSourceController, mapActivityController, dispatcher);
  }
}
