/*
 * Suspension frame for CloudSyncController.sendObjects. It keeps the controller, a JSON node, two
 * Closeable resources and an iterator across suspensions, so sending continues with the same open
 * resources and position.
 */
package app.sync3;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Closeable;
import java.util.Iterator;

import kn.Continuation;

import mn.ContinuationImpl;

public final class CloudSyncReaderContinuation extends ContinuationImpl {
    public final CloudSyncController owner;
    public CloudSyncController controller;
    public JsonNode node;
    public Closeable closeable;
    public Closeable innerCloseable;
    public Iterator iterator;
    public Object result;
    public int label;

    public CloudSyncReaderContinuation(CloudSyncController cloudSyncController, Continuation continuation) {
        super(continuation);
        this.owner = cloudSyncController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters sendObjects with this frame after recording the result and setting label's
        // sign bit to mark a resumption.
        return CloudSyncController.sendObjects(this.owner, null, this);
    }
}
