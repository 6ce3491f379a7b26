/*
 * Each call returns the GaiaCloudSyncOperation logger from LogUtil.
 */
package com.dalsatix.gaiaCloud

import com.dalsatix.util.LogUtil
import org.slf4j.Logger

val SyncOperationLoggerFactory: () -> Logger = {
    LogUtil.getLogger(GaiaCloudSyncOperation::class.java)
}
