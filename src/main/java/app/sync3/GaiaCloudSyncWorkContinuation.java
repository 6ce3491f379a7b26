/*
 * Suspension frame for the sync worker's doWork: it keeps the worker in a field, and on resume it
 * stores the result, sets label's sign bit and calls doWork again with itself.
 */
package app.sync3;

import com.dalsatix.gaiaCloud.GaiaCloudSyncWorker;

import mn.ContinuationImpl;

public final class GaiaCloudSyncWorkContinuation extends ContinuationImpl {
    public final GaiaCloudSyncWorker owner;
    public GaiaCloudSyncWorker worker;
    public Object result;
    public int label;

    public GaiaCloudSyncWorkContinuation(GaiaCloudSyncWorker gaiaCloudSyncWorker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = gaiaCloudSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.doWork(this);
    }
}
