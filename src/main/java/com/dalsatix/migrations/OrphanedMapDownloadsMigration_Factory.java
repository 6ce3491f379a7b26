/*
 * Dagger factory that builds OrphanedMapDownloadsMigration by constructor injection. It fetches a
 * LocationsProviderUtils and a SettingsController from its providers and passes them straight to
 * the constructor. Unlike the Mapbox10 factory, no field injection step follows.
 */
package com.dalsatix.migrations;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.settings.SettingsController;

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
public final class OrphanedMapDownloadsMigration_Factory implements Factory<OrphanedMapDownloadsMigration> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public OrphanedMapDownloadsMigration_Factory(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public OrphanedMapDownloadsMigration get() {
    // Both providers are asked afresh on every call, so each get() yields a new instance built
    // from whatever the providers return then.
    return newInstance(locationsProviderUtilsProvider.get(), settingsControllerProvider.get());
  }

  public static OrphanedMapDownloadsMigration_Factory create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider) {
    // Only stores the providers. No dependency is resolved until get().
    return new OrphanedMapDownloadsMigration_Factory(locationsProviderUtilsProvider, settingsControllerProvider);
  }

  public static OrphanedMapDownloadsMigration newInstance(
      LocationsProviderUtils locationsProviderUtils, SettingsController settingsController) {
    // Usable without Dagger when the caller already holds both dependencies.
    return new OrphanedMapDownloadsMigration(locationsProviderUtils, settingsController);
  }
}
