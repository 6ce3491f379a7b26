/*
 * Builds a GaiaCloudSyncOperation for a given sync item and delegate. Most collaborators come from
 * providers on the graph reached through mapSourceComponent.component, each fetched with get().
 * The object mapper, IO dispatcher and application context come from static factory methods
 * instead. The factory keeps no per-call state, so one instance can create any number of
 * operations.
 */
package unnamed;

import com.dalsatix.di.ApplicationModule_ProvideObjectMapperFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideIoDispatcherFactory;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gaiaCloud.GaiaCloudSyncOperation;
import com.dalsatix.gaiaCloud.GaiaCloudSyncOperationFactory;
import com.dalsatix.gaiaCloud.PhotoDownloadManager;
import com.dalsatix.gaiaCloud.Syncable;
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

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlinx.coroutines.CoroutineScope;

public final class GaiaCloudSyncOperationFactoryImpl implements GaiaCloudSyncOperationFactory {

    public final MapSourceComponent mapSourceComponent;

    public GaiaCloudSyncOperationFactoryImpl(MapSourceComponent mapSourceComponent) {
        this.mapSourceComponent = mapSourceComponent;
    }

    @Override
    public final GaiaCloudSyncOperation create(Syncable syncable, GaiaCloudController.SyncDelegate syncDelegate) {
        MapSourceComponent mapSourceComponent = this.mapSourceComponent;
        // Arguments are positional and must follow the GaiaCloudSyncOperation constructor's
        // parameter order exactly, so adding or reordering a dependency means changing both
        // together. Two CoroutineScope values are passed, the general scope before the IO scope,
        // and nothing but the order tells them apart. The casts are the only type check: if a
        // provider yields another type, this fails with ClassCastException when create is called.
        // Providers are queried on every call, so whether operations share an instance depends on
        // how each binding is scoped in the graph.
        return new GaiaCloudSyncOperation((DownloadStatusController) mapSourceComponent.component.downloadStatusControllerProvider.get(), (GaiaCloudController) mapSourceComponent.component.gaiaCloudControllerProvider.get(), (LocationsProviderUtils) mapSourceComponent.component.locationsProviderUtilsProvider.get(), (MainMapProvider) mapSourceComponent.component.mainMapProvider.get(), (MapDownloadController) mapSourceComponent.component.mapDownloadControllerProvider.get(), (MapsProviderUtils) mapSourceComponent.component.mapsProviderUtilsProvider.get(), (MapSourceController) mapSourceComponent.component.mapSourceControllerProvider.get(), ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(mapSourceComponent.component.applicationModule), (PhotoDownloadManager) mapSourceComponent.component.photoDownloadManagerProvider.get(), (RoutingTileDownloadController) mapSourceComponent.component.routingTileDownloadControllerProvider.get(), (SettingsController) mapSourceComponent.component.settingsControllerProvider.get(), (SettingsKeys) mapSourceComponent.component.settingsKeysProvider.get(), (TerrainFeature) mapSourceComponent.component.binding61.get(), (TrackDirectionDownloader) mapSourceComponent.component.binding62.get(), (TrackRecordingController) mapSourceComponent.component.trackRecordingControllerProvider.get(), (HttpUtils) mapSourceComponent.component.httpUtilsProvider.get(), (CoroutineScope) mapSourceComponent.component.coroutineScopeProvider.get(), (CoroutineScope) mapSourceComponent.component.ioCoroutineScopeProvider.get(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(mapSourceComponent.component.applicationContextModule), syncable, syncDelegate);
    }
}
