/*
 * Binder that exposes the RoutingTileDownloadService instance it was built with, so a bound client
 * can reach that service directly.
 */
package app.jobs;

import android.os.Binder;

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadService;

public final class RoutingServiceBinder extends Binder {
    public final RoutingTileDownloadService service;

    public RoutingServiceBinder(RoutingTileDownloadService service) {
        this.service = service;
    }

}
