/*
 * Builds TrackDirectionsMigration objects for Dagger. get() creates a bare instance with the
 * no-argument constructor, then fills its three dependency fields from the held providers through
 * the static setters of TrackDirectionsMigration_MembersInjector. Each get() call asks every
 * provider again, so whether two instances share a dependency depends on how that provider scopes
 * it.
 */
package com.dalsatix.migrations;

import com.dalsatix.directions.TrackDirectionDownloader;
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
public final class TrackDirectionsMigration_Factory implements Factory<TrackDirectionsMigration> {
  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public TrackDirectionsMigration_Factory(
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.trackDirectionDownloaderProvider = trackDirectionDownloaderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  @Override
  public TrackDirectionsMigration get() {
    // The object must exist before any field can be assigned, and its constructor takes no
    // dependencies.
    TrackDirectionsMigration instance = newInstance();
    // The fields are filled in the same order as
    // TrackDirectionsMigration_MembersInjector.injectMembers, each from a fresh provider get().
    TrackDirectionsMigration_MembersInjector.injectTrackDirectionDownloader(instance, trackDirectionDownloaderProvider.get());
    TrackDirectionsMigration_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    TrackDirectionsMigration_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static TrackDirectionsMigration_Factory create(
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new TrackDirectionsMigration_Factory(trackDirectionDownloaderProvider, settingsControllerProvider, locationsProviderUtilsProvider);
  }

  /**
   * Returns an instance whose three dependency fields are not set, so a caller using it directly
   * must inject them before use.
   */
  public static TrackDirectionsMigration newInstance() {
    return new TrackDirectionsMigration();
  }
}
