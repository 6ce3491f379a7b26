/*
 * Builds MapDownloadWork instances for WorkManager's assisted factory. The worker context and
 * parameters are passed through, and every other dependency comes from the application component
 * reached through the wrapped component.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.WorkerParameters;

import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.maps.MapDownloadWork;
import com.dalsatix.maps.MapDownloadWork_AssistedFactory;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.TileUrlCache;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.TileUtil;

import kotlinx.coroutines.CoroutineScope;

/**
 * Creates map download workers with their dependencies taken from the application component.
 */
public final class MapDownloadWorkFactory implements MapDownloadWork_AssistedFactory {

    public final MapSourceComponent component;

    public MapDownloadWorkFactory(MapSourceComponent component) {
        this.component = component;
    }

    @Override
    public final MapDownloadWork create(Context appContext, WorkerParameters workerParams) {
        // Each provider is queried again on every create call, and a new TileUtil is built each
        // time. The argument order must match MapDownloadWork's constructor, including the two
        // CoroutineScope arguments: the I/O scope first and the scope from binding65 last.
        ApplicationComponentImpl i = this.component.component;
        return new MapDownloadWork(appContext, workerParams,
                (MapsProviderUtils) i.mapsProviderUtilsProvider.get(),
                (DownloadStatusController) i.downloadStatusControllerProvider.get(),
                (HttpUtils) i.httpUtilsProvider.get(),
                (TileUrlCache) i.tileUrlCacheProvider.get(),
                new TileUtil(),
                (SettingsController) i.settingsControllerProvider.get(),
                (ConnectivityManager) i.binding22.get(),
                (MapStyleMetadataCache) i.mapStyleMetadataCacheProvider.get(),
                (SettingsKeys) i.settingsKeysProvider.get(),
                (CoroutineScope) i.ioCoroutineScopeProvider.get(),
                (CoroutineScope) i.binding65.get());
    }
}
