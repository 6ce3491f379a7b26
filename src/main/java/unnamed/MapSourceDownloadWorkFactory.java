package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dalsatix.maps.MapSourceDownloadWork;
import com.dalsatix.maps.MapSourceDownloadWork_AssistedFactory;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.util.HttpUtils;

import app.util3.NetworkMonitor;

public final class MapSourceDownloadWorkFactory implements MapSourceDownloadWork_AssistedFactory {
    public final MapSourceComponent component;

    public final MapSourceDownloadWork create(Context context, WorkerParameters workerParameters) {
        MapSourceComponent component = this.component;
        // Each call builds a new worker. Context and parameters come from WorkManager, and the two
        // utilities and the network monitor from the application component's providers.
        return new MapSourceDownloadWork(context, workerParameters, (MapsProviderUtils) component.component.mapsProviderUtilsProvider.get(), (HttpUtils) component.component.httpUtilsProvider.get(), (NetworkMonitor) component.component.networkMonitorProvider.get());
    }

    public MapSourceDownloadWorkFactory(MapSourceComponent component) {
        super();
        this.component = component;
    }
}
