package unnamed;

import com.dalsatix.ServiceComponentImpl;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadManager;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadStatus;

import kotlinx.coroutines.CoroutineScope;

public final class RoutingTileDownloadManagerFactory implements RoutingTileDownloadManager.Factory {
    public final ProviderSwitch appComponent;

    public RoutingTileDownloadManagerFactory(ProviderSwitch providerSwitch) {
        this.appComponent = providerSwitch;
    }

    @Override // com.dalsatix.services.routingTileDownload.RoutingTileDownloadManager.Factory
    public final RoutingTileDownloadManager create(RoutingTileDownload download) {
        // Both providers are queried on every create call, not at construction. The cast throws
        // unless the switch was made by a ServiceComponentImpl.
        return new RoutingTileDownloadManager((RoutingTileDownloadStatus.Factory) ((ServiceComponentImpl) this.appComponent.parent).routingTileDownloadManagerProvider.get(), download, (CoroutineScope) this.appComponent.appComponent.binding65.get());
    }
}
