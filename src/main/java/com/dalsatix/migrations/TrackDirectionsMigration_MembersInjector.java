/*
 * Fills the three dependency fields of an already constructed TrackDirectionsMigration.
 * injectMembers pulls one value from each held provider and hands it to the matching static
 * setter. TrackDirectionsMigration_Factory.get() calls those same static setters with its own
 * providers, so both paths write the fields the same way. The setters assign the fields directly,
 * so those fields must stay reachable from this package.
 */
package com.dalsatix.migrations;

import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TrackDirectionsMigration_MembersInjector implements MembersInjector<TrackDirectionsMigration> {
  /**
   * Providers are kept unresolved; each injectMembers call asks every one of them again.
   */
  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public TrackDirectionsMigration_MembersInjector(
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.trackDirectionDownloaderProvider = trackDirectionDownloaderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface so callers depend only on
   * that interface.
   */
  public static MembersInjector<TrackDirectionsMigration> create(
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new TrackDirectionsMigration_MembersInjector(trackDirectionDownloaderProvider, settingsControllerProvider, locationsProviderUtilsProvider);
  }

  /**
   * Overwrites whatever the three fields already hold. With a null instance, the first provider is
   * still asked, and then the first setter throws NullPointerException on the assignment.
   */
  @Override
  public void injectMembers(TrackDirectionsMigration instance) {
    injectTrackDirectionDownloader(instance, trackDirectionDownloaderProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
  }

  /**
   * Static so the factory can reuse it without an injector object. It is a plain assignment with
   * no null check, so a null dependency is stored as given.
   */
  @InjectedFieldSignature("com.dalsatix.migrations.TrackDirectionsMigration.trackDirectionDownloader")
  public static void injectTrackDirectionDownloader(TrackDirectionsMigration instance,
      TrackDirectionDownloader trackDirectionDownloader) {
    instance.trackDirectionDownloader = trackDirectionDownloader;
  }

  /**
   * Same pattern as the setter above: plain assignment to the settingsController field.
   */
  @InjectedFieldSignature("com.dalsatix.migrations.TrackDirectionsMigration.settingsController")
  public static void injectSettingsController(TrackDirectionsMigration instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  /**
   * Same pattern again for the locationsProviderUtils field.
   */
  @InjectedFieldSignature("com.dalsatix.migrations.TrackDirectionsMigration.locationsProviderUtils")
  public static void injectLocationsProviderUtils(TrackDirectionsMigration instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }
}
