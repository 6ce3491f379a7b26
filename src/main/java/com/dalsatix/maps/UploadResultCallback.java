/*
 * Logs the outcome of a network call and, in some cases, passes the result on; classId fixes both
 * the message and the type repository is cast to. With 0 it handles cached map source uploads, 1 a
 * subscribe task, 2 revoking a named item, and any other id revoking an access token.
 */
package com.dalsatix.maps;

import java.util.Date;

import com.dalsatix.subscription.AccountController;
import com.dalsatix.auth.AppAuthController;
import kotlin.collections.EmptyList;
import lorrirex.LoggerHolder;
import app.support.TaskLambda;
import app.util3.ValueHandler;

public final class UploadResultCallback implements ValueHandler {
    /**
     * Must agree with repository's type: MapSourceReporter, TaskLambda, String or
     * AppAuthController in that order, else the cast throws.
     */
    public final int classId;
    public final Object repository;

    public UploadResultCallback(Object repository, int classId) {
        this.classId = classId;
        this.repository = repository;
    }

    /**
     * Success path; code is logged as the success code.
     */
    @Override
    public final void onValue(int code) {
        int classId = this.classId;
        Object repository = this.repository;
        switch (classId) {
            // Writes an empty list with the current time, which clears the sent snapshots and
            // restarts the 14-day report clock.
            case 0:
                MapSourceReporter mapSourceReporter = (MapSourceReporter) repository;
                mapSourceReporter.getLogger().info("Posting cached map sources success: " + code);
                mapSourceReporter.writeCacheFile(new MapSourceReportFile(EmptyList.INSTANCE, new Date()));
                return;
            case 1:
                // Passes true to the task on success; the failure path passes false, so the task
                // is told of both outcomes.
                LoggerHolder.getLogger().getClass();
                ((TaskLambda) repository).invoke(Boolean.TRUE);
                return;
            case 2:
                AccountController.logger.info("Revoked " + ((String) repository) + " with success code " + code);
                return;
            default:
                ((AppAuthController) repository).getLogger().info("Revoked OAS access token with success code " + code);
                return;
        }
    }

    /**
     * Failure path; only the HTTP and error codes are logged, and body is ignored.
     */
    @Override
    public final void onInitialStatus(Integer httpCode, String body, Integer errorCode) {
        switch (this.classId) {
            case 0:
                ((MapSourceReporter) this.repository).getLogger().error("Posting cached map sources failed: httpCode=" + httpCode + " errorCode=" + errorCode);
                return;
            case 1:
                LoggerHolder.getLogger().error("Failed to subscribe httpCode=" + httpCode + " errorCode=" + errorCode);
                ((TaskLambda) this.repository).invoke(Boolean.FALSE);
                return;
            case 2:
                AccountController.logger.error("Failed to revoke " + ((String) this.repository) + " with error code " + errorCode);
                return;
            default:
                ((AppAuthController) this.repository).getLogger().error("Failed to revoke OAS access token with error code " + errorCode);
                return;
        }
    }
}
