/*
 * Each create builds a new status from the component reached through providerSwitch, then injects
 * the download controller by setter, so the status has no controller until that second step.
 */
package unnamed;

import android.content.Context;

import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadStatus;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlinx.coroutines.CoroutineScope;

/**
 * Assisted factory for RoutingTileDownloadStatus: the download comes from the caller, the context,
 * the IO scope and the download controller from the application component on every create.
 */
public final class RoutingTileDownloadStatusFactory implements RoutingTileDownloadStatus.Factory {
    public final ProviderSwitch providerSwitch;

    public RoutingTileDownloadStatusFactory(ProviderSwitch providerSwitch) {
        this.providerSwitch = providerSwitch;
    }

    @Override
    public final RoutingTileDownloadStatus create(RoutingTileDownload routingTileDownload) {
        // The component is read on every call, not cached here, so its providers are asked afresh
        // each time; whether they hand back shared objects depends on their own scoping.
        ApplicationComponentImpl component = this.providerSwitch.appComponent;
        // The context comes from the Hilt application context module.
        RoutingTileDownloadStatus status = new RoutingTileDownloadStatus(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                (CoroutineScope) component.ioCoroutineScopeProvider.get(),
                routingTileDownload);
        status.setRoutingTileDownloadController(
                (RoutingTileDownloadController) component.routingTileDownloadControllerProvider.get());
        return status;
    }
}
