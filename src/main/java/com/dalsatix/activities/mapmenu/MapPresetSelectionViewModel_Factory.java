/*
 * Builds MapPresetSelectionViewModel instances for dependency injection from three held providers.
 * Each get() call asks every provider for a value and passes the three values to newInstance,
 * which calls the view model constructor in the same order. The static create() only wraps a set
 * of providers in a new factory.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.data.AppDatabase;
import com.dalsatix.data.MapPresetDefaults;
import com.dalsatix.maps.MapSourceController;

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
public final class MapPresetSelectionViewModel_Factory implements Factory<MapPresetSelectionViewModel> {
  public final Provider<MapPresetDefaults> defaultsProvider;

  public final Provider<AppDatabase> databaseProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public MapPresetSelectionViewModel_Factory(Provider<MapPresetDefaults> defaultsProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    this.defaultsProvider = defaultsProvider;
    this.databaseProvider = databaseProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
  }

  // Nothing is cached here, so every call makes a new view model and queries the defaults,
  // database and controller providers again in that order. Whether those dependencies are shared
  // depends on each provider's own scope.
  @Override
  public MapPresetSelectionViewModel get() {
    return newInstance(defaultsProvider.get(), databaseProvider.get(), mapSourceControllerProvider.get());
  }

  public static MapPresetSelectionViewModel_Factory create(
      Provider<MapPresetDefaults> defaultsProvider, Provider<AppDatabase> databaseProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    return new MapPresetSelectionViewModel_Factory(defaultsProvider, databaseProvider, mapSourceControllerProvider);
  }

  // Static path that skips the providers, for callers that already hold the three resolved
  // dependencies.
  public static MapPresetSelectionViewModel newInstance(MapPresetDefaults defaults,
      AppDatabase database, MapSourceController mapSourceController) {
    return new MapPresetSelectionViewModel(defaults, database, mapSourceController);
  }
}
