/*
 * Builds GaiaCloudSyncOperation objects, which need both injected services and two values known
 * only at call time: a Syncable and a SyncDelegate. For that reason it does not implement Dagger's
 * Factory. Instead, get(syncable, syncDelegate) resolves all twenty providers, appends the two
 * runtime arguments and hands everything to newInstance, which calls the operation constructor.
 * GaiaCloudSyncOperationFactory_Impl wraps this class so that callers obtain operations through
 * the GaiaCloudSyncOperationFactory interface.
 */
package com.dalsatix.gaiaCloud;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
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
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Qualifiers mark the main and IO app scopes, the IO dispatcher and the application context. No
 * scope is recorded, so each get call builds a distinct operation.
 */
@QualifierMetadata({"com.dalsatix.di.AppMainCoroutineScope", "com.dalsatix.di.AppIoCoroutineScope", "com.dalsatix.di.IoDispatcher", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@ScopeMetadata
public final class GaiaCloudSyncOperation_Factory {

    public final Provider<ObjectMapper> objectMapperProvider;

    public final Provider<MainMapProvider> mainMapProviderProvider;

    public final Provider<SettingsController> settingsControllerProvider;

    public final Provider<SettingsKeys> settingsKeysProvider;

    public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

    public final Provider<DownloadStatusController> downloadStatusControllerProvider;

    public final Provider<TerrainFeature> terrainFeatureProvider;

    public final Provider<HttpUtils> httpUtilsProvider;

    public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

    public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

    // Kept as a provider and resolved only inside get, so building this factory does not need the
    // controller yet. GaiaCloudController_Factory in turn takes a provider of
    // GaiaCloudSyncOperationFactory, and deferring both lookups lets the two depend on each other.
    public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

    public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

    public final Provider<MapDownloadController> mapDownloadControllerProvider;

    // appMainScopeProvider and appIoScopeProvider have the same type. Only their position in the
    // constructor, create and newInstance calls keeps the main and IO scopes from being swapped.
    public final Provider<CoroutineScope> appMainScopeProvider;

    public final Provider<CoroutineScope> appIoScopeProvider;

    // This is the IO dispatcher, distinct from the main dispatcher that GaiaCloudController
    // receives.
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    // Qualified as the application context, so the operation receives that context rather than any
    // narrower one.
    public final Provider<Context> contextProvider;

    public final Provider<MapSourceController> mapSourceControllerProvider;

    public final Provider<TrackRecordingController> trackRecordingControllerProvider;

    public final Provider<PhotoDownloadManager> photoDownloadManagerProvider;

    // create, newInstance and get follow this parameter order, not the field order. The qualified
    // main scope, IO scope, IO dispatcher and context come last, in the same order as the
    // qualifier annotation.
    public GaiaCloudSyncOperation_Factory(Provider<DownloadStatusController> downloadStatusController, Provider<GaiaCloudController> gaiaCloudController, Provider<LocationsProviderUtils> locationsProviderUtils, Provider<MainMapProvider> mainMapProvider, Provider<MapDownloadController> mapDownloadController, Provider<MapsProviderUtils> mapsProviderUtils, Provider<MapSourceController> mapSourceController, Provider<ObjectMapper> objectMapper, Provider<PhotoDownloadManager> photoDownloadManager, Provider<RoutingTileDownloadController> routingTileDownloadController, Provider<SettingsController> settingsController, Provider<SettingsKeys> settingsKeys, Provider<TerrainFeature> terrainFeature, Provider<TrackDirectionDownloader> trackDirectionDownloader, Provider<TrackRecordingController> trackRecordingController, Provider<HttpUtils> httpUtils, Provider<CoroutineScope> appMainScope, Provider<CoroutineScope> appIoScope, Provider<CoroutineDispatcher> ioDispatcher, Provider<Context> context) {
        this.downloadStatusControllerProvider = downloadStatusController;
        this.gaiaCloudControllerProvider = gaiaCloudController;
        this.locationsProviderUtilsProvider = locationsProviderUtils;
        this.mainMapProviderProvider = mainMapProvider;
        this.mapDownloadControllerProvider = mapDownloadController;
        this.mapsProviderUtilsProvider = mapsProviderUtils;
        this.mapSourceControllerProvider = mapSourceController;
        this.objectMapperProvider = objectMapper;
        this.photoDownloadManagerProvider = photoDownloadManager;
        this.routingTileDownloadControllerProvider = routingTileDownloadController;
        this.settingsControllerProvider = settingsController;
        this.settingsKeysProvider = settingsKeys;
        this.terrainFeatureProvider = terrainFeature;
        this.trackDirectionDownloaderProvider = trackDirectionDownloader;
        this.trackRecordingControllerProvider = trackRecordingController;
        this.httpUtilsProvider = httpUtils;
        this.appMainScopeProvider = appMainScope;
        this.appIoScopeProvider = appIoScope;
        this.ioDispatcherProvider = ioDispatcher;
        this.contextProvider = context;
    }

    // Static counterpart of the constructor, with identical argument order.
    public static GaiaCloudSyncOperation_Factory create(Provider<DownloadStatusController> downloadStatusController, Provider<GaiaCloudController> gaiaCloudController, Provider<LocationsProviderUtils> locationsProviderUtils, Provider<MainMapProvider> mainMapProvider, Provider<MapDownloadController> mapDownloadController, Provider<MapsProviderUtils> mapsProviderUtils, Provider<MapSourceController> mapSourceController, Provider<ObjectMapper> objectMapper, Provider<PhotoDownloadManager> photoDownloadManager, Provider<RoutingTileDownloadController> routingTileDownloadController, Provider<SettingsController> settingsController, Provider<SettingsKeys> settingsKeys, Provider<TerrainFeature> terrainFeature, Provider<TrackDirectionDownloader> trackDirectionDownloader, Provider<TrackRecordingController> trackRecordingController, Provider<HttpUtils> httpUtils, Provider<CoroutineScope> appMainScope, Provider<CoroutineScope> appIoScope, Provider<CoroutineDispatcher> ioDispatcher, Provider<Context> context) {
        return new GaiaCloudSyncOperation_Factory(downloadStatusController, gaiaCloudController, locationsProviderUtils, mainMapProvider, mapDownloadController, mapsProviderUtils, mapSourceController, objectMapper, photoDownloadManager, routingTileDownloadController, settingsController, settingsKeys, terrainFeature, trackDirectionDownloader, trackRecordingController, httpUtils, appMainScope, appIoScope, ioDispatcher, context);
    }

    // Takes the twenty resolved dependencies in constructor order, followed by syncable and
    // syncDelegate, and passes them unchanged to the operation constructor. Anyone building an
    // operation by hand must keep that order, since several parameters share a type.
    public static GaiaCloudSyncOperation newInstance(DownloadStatusController downloadStatusController, GaiaCloudController gaiaCloudController, LocationsProviderUtils locationsProviderUtils, MainMapProvider mainMapProvider, MapDownloadController mapDownloadController, MapsProviderUtils mapsProviderUtils, MapSourceController mapSourceController, ObjectMapper objectMapper, PhotoDownloadManager photoDownloadManager, RoutingTileDownloadController routingTileDownloadController, SettingsController settingsController, SettingsKeys settingsKeys, TerrainFeature terrainFeature, TrackDirectionDownloader trackDirectionDownloader, TrackRecordingController trackRecordingController, HttpUtils httpUtils, CoroutineScope appMainScope, CoroutineScope appIoScope, CoroutineDispatcher ioDispatcher, Context context, Syncable syncable, GaiaCloudController.SyncDelegate syncDelegate) {
        return new GaiaCloudSyncOperation(downloadStatusController, gaiaCloudController, locationsProviderUtils, mainMapProvider, mapDownloadController, mapsProviderUtils, mapSourceController, objectMapper, photoDownloadManager, routingTileDownloadController, settingsController, settingsKeys, terrainFeature, trackDirectionDownloader, trackRecordingController, httpUtils, appMainScope, appIoScope, ioDispatcher, context, syncable, syncDelegate);
    }

    // Each call queries every provider afresh and returns a new operation. Whether two operations
    // share a dependency depends only on what that dependency's provider returns. syncable and
    // syncDelegate pass through unchecked.
    public final GaiaCloudSyncOperation get(Syncable syncable, GaiaCloudController.SyncDelegate syncDelegate) {
        return newInstance(this.downloadStatusControllerProvider.get(), this.gaiaCloudControllerProvider.get(), this.locationsProviderUtilsProvider.get(), this.mainMapProviderProvider.get(), this.mapDownloadControllerProvider.get(), this.mapsProviderUtilsProvider.get(), this.mapSourceControllerProvider.get(), this.objectMapperProvider.get(), this.photoDownloadManagerProvider.get(), this.routingTileDownloadControllerProvider.get(), this.settingsControllerProvider.get(), this.settingsKeysProvider.get(), this.terrainFeatureProvider.get(), this.trackDirectionDownloaderProvider.get(), this.trackRecordingControllerProvider.get(), this.httpUtilsProvider.get(), this.appMainScopeProvider.get(), this.appIoScopeProvider.get(), this.ioDispatcherProvider.get(), this.contextProvider.get(), syncable, syncDelegate);
    }
}
