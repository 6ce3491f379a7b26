package unnamed;

import com.dalsatix.ServiceProviderHolder;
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
        // unless routingTileDownloadManagerFactory is a ServiceProviderHolder.
        return new RoutingTileDownloadManager((RoutingTileDownloadStatus.Factory) ((ServiceProviderHolder) this.appComponent.routingTileDownloadManagerFactory).mServiceProviderOne.get(), download, (CoroutineScope) this.appComponent.appComponent.coroutineScopeProvider.get());
    }
}
