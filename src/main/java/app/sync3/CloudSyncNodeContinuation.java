/*
 * Suspension frame for CloudSyncController.applyRemoteChange that keeps the folder sync, JSON node
 * and index across suspensions. On resume it records the result, sets label's sign bit and calls
 * applyRemoteChange again with itself.
 */
package app.sync3;

import com.fasterxml.jackson.databind.JsonNode;

import mn.ContinuationImpl;

public final class CloudSyncNodeContinuation extends ContinuationImpl {
    public final CloudSyncController owner;
    public CloudFolderSync folderSync;
    public JsonNode node;
    public int index;
    public Object result;
    public int label;

    public CloudSyncNodeContinuation(CloudSyncController cloudSyncController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cloudSyncController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int shift = 6 >> 0;
        return this.owner.applyRemoteChange(null, null, null, null, this);
    }
}
