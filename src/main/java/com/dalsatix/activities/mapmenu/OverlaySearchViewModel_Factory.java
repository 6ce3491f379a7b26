/*
 * Builds OverlaySearchViewModel instances for Dagger from three providers: the map source
 * controller, the app database and a coroutine dispatcher. get resolves all three providers on
 * every call and passes them to newInstance, so each call constructs a new view model. The
 * qualifier metadata shows that the dispatcher binding is qualified with IoDispatcher.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.data.AppDatabase;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OverlaySearchViewModel_Factory implements Factory<OverlaySearchViewModel> {
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public OverlaySearchViewModel_Factory(Provider<MapSourceController> mapSourceControllerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Arguments are resolved in constructor order; a provider that throws aborts construction.
  @Override
  public OverlaySearchViewModel get() {
    return newInstance(mapSourceControllerProvider.get(), appDatabaseProvider.get(), dispatcherProvider.get());
  }

  public static OverlaySearchViewModel_Factory create(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OverlaySearchViewModel_Factory(mapSourceControllerProvider, appDatabaseProvider, dispatcherProvider);
  }

  // Takes plain values instead of providers and does nothing beyond calling the constructor.
  public static OverlaySearchViewModel newInstance(MapSourceController mapSourceController,
      AppDatabase appDatabase, CoroutineDispatcher dispatcher) {
    return new OverlaySearchViewModel(mapSourceController, appDatabase, dispatcher);
  }
}
