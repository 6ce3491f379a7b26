/*
 * Builds MapViewModel instances from four dependencies: a SettingsController, a
 * MapStyleController, and two CoroutineDispatchers told apart by the MainDispatcher and
 * IoDispatcher qualifiers. Either create overload yields a factory that holds the providers. get()
 * then asks each provider for a value and hands the values to newInstance, which calls the
 * MapViewModel constructor. The empty ScopeMetadata records no scope, and nothing here caches, so
 * each get() builds a new view model.
 */
package com.dalsatix.activities;

import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.settings.SettingsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapViewModel_Factory implements Factory<MapViewModel> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapStyleController> mapStyleControllerProvider;

  // Both dispatcher providers have the type CoroutineDispatcher, so only their position in the
  // constructor and in newInstance keeps main and IO apart; swapped arguments would still compile.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MapViewModel_Factory(Provider<SettingsController> settingsControllerProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.mapStyleControllerProvider = mapStyleControllerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MapViewModel get() {
    // Providers are queried in parameter order on every call; an exception from any of them ends
    // the call before MapViewModel is built.
    return newInstance(settingsControllerProvider.get(), mapStyleControllerProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  // Overload for javax.inject providers; each one is adapted through Providers.asDaggerProvider
  // before it is stored.
  public static MapViewModel_Factory create(
      javax.inject.Provider<SettingsController> settingsControllerProvider,
      javax.inject.Provider<MapStyleController> mapStyleControllerProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MapViewModel_Factory(Providers.asDaggerProvider(settingsControllerProvider), Providers.asDaggerProvider(mapStyleControllerProvider), Providers.asDaggerProvider(mainDispatcherProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static MapViewModel_Factory create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MapViewModel_Factory(settingsControllerProvider, mapStyleControllerProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  // Used directly when the instances are already at hand, which skips the providers entirely.
  public static MapViewModel newInstance(SettingsController settingsController,
      MapStyleController mapStyleController, CoroutineDispatcher mainDispatcher,
      CoroutineDispatcher ioDispatcher) {
    return new MapViewModel(settingsController, mapStyleController, mainDispatcher, ioDispatcher);
  }
}
