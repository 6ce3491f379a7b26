/*
 * Creates OverlayDetailsViewModel instances from seven held providers. Each get() takes one value
 * from every provider in field order and passes them to newInstance, which calls the constructor
 * with the same order. The QualifierMetadata entry names the IoDispatcher qualifier, so the
 * dispatcher comes from the binding under that qualifier.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.data.AppDatabase;
import com.dalsatix.data.MapPresetDefaults;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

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
public final class OverlayDetailsViewModel_Factory implements Factory<OverlayDetailsViewModel> {
  public final Provider<AppDatabase> databaseProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  // Despite lacking the Provider suffix, this is a Provider wrapping a MainMapProvider. get()
  // calls mainMapProvider.get() to obtain the MainMapProvider itself.
  public final Provider<MainMapProvider> mainMapProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapPresetDefaults> mapPresetDefaultsProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  // Supplies the coroutine dispatcher passed to the view model; per the class's QualifierMetadata
  // it is the IoDispatcher-qualified binding.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public OverlayDetailsViewModel_Factory(Provider<AppDatabase> databaseProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapPresetDefaults> mapPresetDefaultsProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.databaseProvider = databaseProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mainMapProvider = mainMapProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.mapPresetDefaultsProvider = mapPresetDefaultsProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Nothing is cached, so each call builds a new view model and queries all seven providers again.
  // Sharing of the dependencies is decided by the providers' scopes.
  @Override
  public OverlayDetailsViewModel get() {
    return newInstance(databaseProvider.get(), mapSourceControllerProvider.get(), mainMapProvider.get(), settingsControllerProvider.get(), mapPresetDefaultsProvider.get(), settingsKeysProvider.get(), dispatcherProvider.get());
  }

  public static OverlayDetailsViewModel_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapPresetDefaults> mapPresetDefaultsProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OverlayDetailsViewModel_Factory(databaseProvider, mapSourceControllerProvider, mainMapProvider, settingsControllerProvider, mapPresetDefaultsProvider, settingsKeysProvider, dispatcherProvider);
  }

  // Builds the view model straight from resolved values, bypassing the providers. The parameter
  // order must match OverlayDetailsViewModel's constructor.
  public static OverlayDetailsViewModel newInstance(AppDatabase database,
      MapSourceController mapSourceController, MainMapProvider mainMapProvider,
      SettingsController settingsController, MapPresetDefaults mapPresetDefaults,
      SettingsKeys settingsKeys, CoroutineDispatcher dispatcher) {
    return new OverlayDetailsViewModel(database, mapSourceController, mainMapProvider, settingsController, mapPresetDefaults, settingsKeys, dispatcher);
  }
}
