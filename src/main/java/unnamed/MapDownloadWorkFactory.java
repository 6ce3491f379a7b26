package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.ListenableWorker;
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

    public final ComponentProvider component;

    public MapDownloadWorkFactory(ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final ListenableWorker create(Context appContext, WorkerParameters workerParams) {
        ApplicationComponentImpl i = this.component.component;
        // Arguments must follow the constructor's order. The two CoroutineScope arguments share a
        // type, so swapping them would still compile.
        return new MapDownloadWork(appContext, workerParams,
                (MapsProviderUtils) i.mapsProviderUtils.get(),
                (DownloadStatusController) i.downloadStatusController.get(),
                (HttpUtils) i.httpUtils.get(),
                (TileUrlCache) i.tileUrlCache.get(),
                new TileUtil(),
                (SettingsController) i.settingsController.get(),
                (ConnectivityManager) i.connectivityManager.get(),
                (MapStyleMetadataCache) i.mapStyleMetadataCache.get(),
                (SettingsKeys) i.settingsKeys.get(),
                (CoroutineScope) i.ioCoroutineScope.get(),
                (CoroutineScope) i.backgroundCoroutineScope.get());
    }
}
