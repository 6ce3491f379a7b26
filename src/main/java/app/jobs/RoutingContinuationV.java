/*
 * Resumption object for RoutingTileDownloadService.processDownloadRequest that carries service,
 * tileSet, key, result and an er.j_2 lock across steps. invokeSuspend puts the resumed value in
 * result2, not result. It then sets the sign bit of label and calls processDownloadRequest with a
 * null first argument and itself.
 */
package app.jobs;

import com.dalsatix.services.routingTileDownload.RoutingTileDownloadService;

import mn.c_2;

public final class RoutingContinuationV extends c_2 {
    public RoutingTileDownloadService service;
    public Object tileSet;
    public Object key;
    public Object result;
    public er.j_2 lock;
    public Object result2;
    public int label;
    public final RoutingTileDownloadService downloadService;

    public RoutingContinuationV(RoutingTileDownloadService service, c_2 completion) {
        super(completion);
        this.downloadService = service;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result2 = data;
        this.label |= -2147483648;
        return this.downloadService.processDownloadRequest(null, this);
    }
}
