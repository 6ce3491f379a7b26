/*
 * Creates MapStyleMerger instances for Dagger purely through constructor injection. get() asks
 * each of the six providers for a value and passes them, in a fixed order, to newInstance, which
 * calls the merger's constructor; no fields are set afterwards. The empty scope metadata marks the
 * binding as unscoped, so every get() yields a new merger.
 */
package com.dalsatix.mapbox.mapstyles;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapStyleMerger_Factory implements Factory<MapStyleMerger> {
  private final Provider<MapSourceController> mapSourceControllerProvider;

  // The merger depends on both the style controller and the style loader; this factory resolves
  // each of them on every get() and caches neither.
  private final Provider<MapStyleController> mapStyleControllerProvider;

  private final Provider<MapStyleLoader> mapStyleLoaderProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<SettingsKeys> settingsKeysProvider;

  private final Provider<MapApplication> mapApplicationProvider;

  // Keeps the providers as given; nothing is resolved until get() is called.
  public MapStyleMerger_Factory(Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<MapApplication> mapApplicationProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapStyleControllerProvider = mapStyleControllerProvider;
    this.mapStyleLoaderProvider = mapStyleLoaderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.mapApplicationProvider = mapApplicationProvider;
  }

  // The providers are called left to right before the constructor runs, so if any provider throws,
  // no merger is built.
  @Override
  public MapStyleMerger get() {
    return newInstance(mapSourceControllerProvider.get(), mapStyleControllerProvider.get(), mapStyleLoaderProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), mapApplicationProvider.get());
  }

  // Static helper that stores the providers without invoking them.
  public static MapStyleMerger_Factory create(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<MapApplication> mapApplicationProvider) {
    return new MapStyleMerger_Factory(mapSourceControllerProvider, mapStyleControllerProvider, mapStyleLoaderProvider, settingsControllerProvider, settingsKeysProvider, mapApplicationProvider);
  }

  // The argument order must match the merger constructor's parameters: source controller, style
  // controller, style loader, settings controller, settings keys, application.
  public static MapStyleMerger newInstance(MapSourceController mapSourceController,
      MapStyleController mapStyleController, MapStyleLoader mapStyleLoader,
      SettingsController settingsController, SettingsKeys settingsKeys, MapApplication application) {
    return new MapStyleMerger(mapSourceController, mapStyleController, mapStyleLoader, settingsController, settingsKeys, application);
  }
}
