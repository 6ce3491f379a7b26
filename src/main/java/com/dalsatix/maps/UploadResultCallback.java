package com.dalsatix.maps;

import java.util.Date;

import com.dalsatix.subscription.AccountController;
import com.dalsatix.auth.AppAuthController;
import kotlin.collections.EmptyList;
import lorrirex.LoggerHolder;
import app.support.TaskLambda;
import app.util3.ValueHandler;

/**
 * classId fixes what repository holds: 0 a MapSourceReporter, 1 a TaskLambda, 2 the revoked
 * String, any other an AppAuthController.
 */
public final class UploadResultCallback implements ValueHandler {
    public final int classId;
    public final Object repository;

    public UploadResultCallback(Object obj, int i) {
        this.classId = i;
        this.repository = obj;
    }

    /**
     * Success path; i is logged as the success code.
     */
    @Override
    public final void onValue(int i) {
        int i2 = this.classId;
        Object obj = this.repository;
        switch (i2) {
            case 0:
                MapSourceReporter mapSourceReporter = (MapSourceReporter) obj;
                mapSourceReporter.getLogger().info("Posting cached map sources success: " + i);
                // Success empties the snapshot cache and records now as the last sync date.
                mapSourceReporter.writeCacheFile(new MapSourceReportFile(EmptyList.INSTANCE, new Date()));
                return;
            case 1:
                LoggerHolder.getLogger().getClass();
                ((TaskLambda) obj).invoke(Boolean.TRUE);
                return;
            case 2:
                AccountController.logger.info("Revoked " + ((String) obj) + " with success code " + i);
                return;
            default:
                ((AppAuthController) obj).getLogger().info("Revoked OAS access token with success code " + i);
                return;
        }
    }

    /**
     * Failure path; only the HTTP and error codes are logged, and str is ignored.
     */
    @Override
    public final void onInitialStatus(Integer num, String str, Integer num2) {
        switch (this.classId) {
            case 0:
                ((MapSourceReporter) this.repository).getLogger().error("Posting cached map sources failed: httpCode=" + num + " errorCode=" + num2);
                return;
            case 1:
                LoggerHolder.getLogger().error("Failed to subscribe httpCode=" + num + " errorCode=" + num2);
                ((TaskLambda) this.repository).invoke(Boolean.FALSE);
                return;
            case 2:
                AccountController.logger.error("Failed to revoke " + ((String) this.repository) + " with error code " + num2);
                return;
            default:
                ((AppAuthController) this.repository).getLogger().error("Failed to revoke OAS access token with error code " + num2);
                return;
        }
    }
}
