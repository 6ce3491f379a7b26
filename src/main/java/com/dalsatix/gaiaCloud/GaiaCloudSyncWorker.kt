/*
 * Runs one full cloud sync as the WorkManager job that GaiaCloudController enqueues. It marks the
 * controller as syncing and runs doSync on a fresh operation; on success it clears the flag and
 * the progress. Failures retry with the controller's backoff until the attempt limit, and then the
 * controller is told the sync failed for good.
 */
package com.dalsatix.gaiaCloud

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dalsatix.util.LogUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class GaiaCloudSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val gaiaCloudController: GaiaCloudController,
    private val gaiaCloudSyncOperationFactory: GaiaCloudSyncOperationFactory,
) : CoroutineWorker(context, parameters) {

    private val logger by lazy { LogUtil.getLogger(GaiaCloudSyncWorker::class.java) }

    override suspend fun doWork(): Result {
        logger.info("Starting sync work")

        val result: Result
        val operation = gaiaCloudSyncOperationFactory.create(null, null)
        gaiaCloudController.isSyncing = true
        val success = operation.doSync()
        if (success) {
            gaiaCloudController.isSyncing = false
            gaiaCloudController.notifySyncStep(null)
            result = Result.success()
        } else {
            val runAttemptCount = runAttemptCount
            // runAttemptCount starts at 0, so the first three runs retry and the fourth gives up;
            // isSyncing stays true between retries, which blocks new requests.
            if (runAttemptCount < 3) {
                gaiaCloudController.notifySyncCanceled(false)
                result = Result.retry()
            } else { // out of retries
                logger.warn("sync failed after 3 tries")
                gaiaCloudController.isSyncing = false
                gaiaCloudController.notifySyncCanceled(true)
                result = Result.failure()
            }
        }
        return result

    }
}
