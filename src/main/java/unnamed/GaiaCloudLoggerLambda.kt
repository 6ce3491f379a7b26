/*
 * A function object with no arguments either returns Unit or obtains a logger from LogUtil for one
 * of three worker and download classes. The kind fixed at construction chooses between these. The
 * companion keeps one shared instance per kind for callers to reuse.
 */
package unnamed

import com.dalsatix.gaiaCloud.GaiaCloudSyncWorker
import com.dalsatix.gaiaCloud.PhotoDownloadManager
import com.dalsatix.gaiaCloud.PhotoDownloadWork
import com.dalsatix.util.LogUtil
import org.slf4j.Logger
import kotlin.jvm.internal.Lambda

class GaiaCloudLoggerLambda(val kind: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Kind 0 yields Unit, and every other kind returns the logger from createLogger.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        else -> createLogger()
    }

    /**
     * Kind 3 and any unlisted kind, including 0 when called directly, get the PhotoDownloadWork
     * logger.
     */
    fun createLogger(): Logger = when (kind) {
        1 -> {
            LogUtil.getLogger(GaiaCloudSyncWorker::class.java)
        }

        2 -> {
            LogUtil.getLogger(PhotoDownloadManager::class.java)
        }

        else -> {
            LogUtil.getLogger(PhotoDownloadWork::class.java)
        }
    }

    companion object {
        @JvmField
        val unitInstance: GaiaCloudLoggerLambda = GaiaCloudLoggerLambda(0)
        @JvmField
        val syncWorkerLogger: GaiaCloudLoggerLambda = GaiaCloudLoggerLambda(1)
        @JvmField
        val photoManagerLogger: GaiaCloudLoggerLambda = GaiaCloudLoggerLambda(2)
        @JvmField
        val photoWorkLogger: GaiaCloudLoggerLambda = GaiaCloudLoggerLambda(3)
    }
}
