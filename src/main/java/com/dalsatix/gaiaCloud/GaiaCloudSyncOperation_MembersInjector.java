/*
 * Completes a GaiaCloudSyncOperation after it is built by resolving fourteen collaborators and
 * writing each one into its field. These cover accounts, settings, maps, locations, downloads,
 * routing tiles, track directions and recording, terrain and photos. injectMembers asks every
 * provider once and calls the static setters in a fixed order, which differs from the order the
 * setters are declared in. The setters assign directly with no checks, so one dependency can be
 * set without the others. The operation receives the GaiaCloudController, and that controller's
 * own injector takes a GaiaCloudSyncOperationFactory, so the two types meet only through
 * providers.
 */
package com.dalsatix.gaiaCloud;

import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.AccountController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GaiaCloudSyncOperation_MembersInjector implements MembersInjector<GaiaCloudSyncOperation> {
  /**
   * Holding a provider means the controller only has to be obtainable when injectMembers runs, not
   * when this injector is created.
   */
  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  /**
   * This provider yields a PhotoDownloadManager, but the value ends up in the target's
   * photoDownloadOperation field.
   */
  public final Provider<PhotoDownloadManager> photoDownloadManagerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<TerrainFeature> terrainFeatureProvider;

  public final Provider<MapDownloadController> mapDownloadControllerProvider;

  public final Provider<DownloadStatusController> downloadStatusControllerProvider;

  /**
   * Only stores the fourteen providers, in the same order as create takes them; no provider is
   * called here.
   */
  public GaiaCloudSyncOperation_MembersInjector(
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<PhotoDownloadManager> photoDownloadManagerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider) {
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.photoDownloadManagerProvider = photoDownloadManagerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.trackDirectionDownloaderProvider = trackDirectionDownloaderProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.terrainFeatureProvider = terrainFeatureProvider;
    this.mapDownloadControllerProvider = mapDownloadControllerProvider;
    this.downloadStatusControllerProvider = downloadStatusControllerProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector; it forwards all
   * fourteen providers unchanged to the constructor.
   */
  public static MembersInjector<GaiaCloudSyncOperation> create(
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<PhotoDownloadManager> photoDownloadManagerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider) {
    return new GaiaCloudSyncOperation_MembersInjector(gaiaCloudControllerProvider, locationsProviderUtilsProvider, mainMapProviderProvider, mapsProviderUtilsProvider, mapSourceControllerProvider, photoDownloadManagerProvider, accountControllerProvider, settingsControllerProvider, routingTileDownloadControllerProvider, trackDirectionDownloaderProvider, trackRecordingControllerProvider, terrainFeatureProvider, mapDownloadControllerProvider, downloadStatusControllerProvider);
  }

  @Override
  public void injectMembers(GaiaCloudSyncOperation instance) {
    // Injection runs top to bottom starting with the controller, so it is resolved first. If any
    // get() throws, every field after that call stays unset.
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    // This is the one pairing whose names differ: photoDownloadManagerProvider feeds
    // injectPhotoDownloadOperation. Renaming either side must keep the provider type, setter and
    // field in step.
    injectPhotoDownloadOperation(instance, photoDownloadManagerProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
    injectTrackDirectionDownloader(instance, trackDirectionDownloaderProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    injectTerrainFeature(instance, terrainFeatureProvider.get());
    injectMapDownloadController(instance, mapDownloadControllerProvider.get());
    // The download status controller is resolved and set last.
    injectDownloadStatusController(instance, downloadStatusControllerProvider.get());
  }

  /**
   * The setters below are declared alphabetically by field name; the call order in injectMembers,
   * not this order, decides which provider is resolved first.
   */
  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.accountController")
  public static void injectAccountController(GaiaCloudSyncOperation instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.downloadStatusController")
  public static void injectDownloadStatusController(GaiaCloudSyncOperation instance,
      DownloadStatusController downloadStatusController) {
    instance.downloadStatusController = downloadStatusController;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.gaiaCloudController")
  public static void injectGaiaCloudController(GaiaCloudSyncOperation instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.locationsProviderUtils")
  public static void injectLocationsProviderUtils(GaiaCloudSyncOperation instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.mainMapProvider")
  public static void injectMainMapProvider(GaiaCloudSyncOperation instance,
      MainMapProvider mainMapProvider) {
    // Stores whatever the provider returned, with no null check, like every other setter here.
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.mapDownloadController")
  public static void injectMapDownloadController(GaiaCloudSyncOperation instance,
      MapDownloadController mapDownloadController) {
    instance.mapDownloadController = mapDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.mapSourceController")
  public static void injectMapSourceController(GaiaCloudSyncOperation instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.mapsProviderUtils")
  public static void injectMapsProviderUtils(GaiaCloudSyncOperation instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  /**
   * The field signature names photoDownloadOperation while the parameter type is
   * PhotoDownloadManager. The string must match the real field name for this setter to be tied to
   * the right field.
   */
  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.photoDownloadOperation")
  public static void injectPhotoDownloadOperation(GaiaCloudSyncOperation instance,
      PhotoDownloadManager photoDownloadOperation) {
    instance.photoDownloadOperation = photoDownloadOperation;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(GaiaCloudSyncOperation instance,
      RoutingTileDownloadController routingTileDownloadController) {
    instance.routingTileDownloadController = routingTileDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.settingsController")
  public static void injectSettingsController(GaiaCloudSyncOperation instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.terrainFeature")
  public static void injectTerrainFeature(GaiaCloudSyncOperation instance,
      TerrainFeature terrainFeature) {
    // The terrain feature is set just before the map download and download status controllers
    // during injectMembers, even though it is declared near the end here.
    instance.terrainFeature = terrainFeature;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.trackDirectionDownloader")
  public static void injectTrackDirectionDownloader(GaiaCloudSyncOperation instance,
      TrackDirectionDownloader trackDirectionDownloader) {
    instance.trackDirectionDownloader = trackDirectionDownloader;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudSyncOperation.trackRecordingController")
  public static void injectTrackRecordingController(GaiaCloudSyncOperation instance,
      TrackRecordingController trackRecordingController) {
    // Direct assignment like the rest; calling this setter alone replaces only the track recording
    // controller and leaves the other fields as they were.
    instance.trackRecordingController = trackRecordingController;
  }
}
