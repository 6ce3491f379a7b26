/*
 * Suspension frame for CloudSyncController.deleteOrphanedItems. It keeps a Closeable and a
 * database Cursor across suspensions, so the same cursor is used after resuming.
 */
package app.sync3;

import android.database.Cursor;

import java.io.Closeable;

import mn.ContinuationImpl;

public final class CloudSyncStateContinuation extends ContinuationImpl {
    public final CloudSyncController owner;
    public CloudSyncController controller;
    public Closeable closeable;
    public Cursor cursor;
    public Object result;
    public int label;

    public CloudSyncStateContinuation(CloudSyncController cloudSyncController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cloudSyncController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters deleteOrphanedItems with this frame, its sign bit marking a resumption.
        return CloudSyncController.deleteOrphanedItems(this.owner, this);
    }
}
