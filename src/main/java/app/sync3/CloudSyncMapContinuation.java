/*
 * Suspension frame for CloudSyncController.doSyncReceive. It holds the controller, map, name,
 * shared folder, list and iterator across suspensions, so the receive resumes with the same
 * iteration state. On resume it records the result and sets label's sign bit.
 */
package app.sync3;

import app.data.SharedFolder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mn.ContinuationImpl;

public final class CloudSyncMapContinuation extends ContinuationImpl {
    public final CloudSyncController owner;
    public CloudSyncController controller;
    public Map map;
    public String name;
    public SharedFolder sharedFolder;
    public List list;
    public Iterator iterator;
    public Object result;
    public int label;

    public CloudSyncMapContinuation(CloudSyncController cloudSyncController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cloudSyncController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters doSyncReceive with this frame; the sign bit marks it as a resumption rather
        // than a fresh call.
        return CloudSyncController.doSyncReceive(this.owner, null, this);
    }
}
