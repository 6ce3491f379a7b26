/*
 * Runs MapSourceReporter's snapshot upload work as a one-step coroutine body chosen by classId.
 * With 0 it makes sure the cache file exists, sends cached snapshots when online, then reports
 * again if the last sync is at least 14 days old; any other id reports at once. Upload results
 * come back through UploadResultCallback and SnapshotPostCallback, which rewrite the same cache
 * file.
 */
package com.dalsatix.maps;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SyncSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    public final MapSourceReporter this$0;

    public SyncSuspendLambda(MapSourceReporter mapSourceReporter, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.this$0 = mapSourceReporter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new SyncSuspendLambda(this.this$0, continuation, 0);
            default:
                return new SyncSuspendLambda(this.this$0, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.classId) {
            case 0:
                SyncSuspendLambda syncSuspendLambda = (SyncSuspendLambda) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                syncSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                SyncSuspendLambda syncSuspendLambda2 = (SyncSuspendLambda) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit2 = Unit.INSTANCE;
                syncSuspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                MapSourceReporter mapSourceReporter = this.this$0;
                // Does nothing further when the cache file cannot be created.
                if (mapSourceReporter.createCacheFile()) {
                    List load = mapSourceReporter.loadSnapshots();
                    // Sends only when connected and the cache has snapshots; UploadResultCallback
                    // id 0 clears the cache on success.
                    if (mapSourceReporter.networkMonitor.isConnected() && (!load.isEmpty())) {
                        mapSourceReporter.sendSnapshots(load, new UploadResultCallback(mapSourceReporter, 0));
                    }
                    long time = new Date().getTime();
                    MapSourceReportFileForReading cacheFile = mapSourceReporter.readCacheFile();
                    // Time 0 stands in for a missing file or date, so the 14-day check passes at
                    // once.
                    Date lastSyncDate = (cacheFile == null || (lastSyncDate = cacheFile.getLastSyncDate()) == null) ? new Date(0) : lastSyncDate;
                    // Report again once the last sync is at least 14 days old
                    if (time - lastSyncDate.getTime() >= 1209600000L) {
                        mapSourceReporter.reportSnapshots();
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Reports without the connection or age checks.
                this.this$0.reportSnapshots();
                return Unit.INSTANCE;
        }
    }
}
