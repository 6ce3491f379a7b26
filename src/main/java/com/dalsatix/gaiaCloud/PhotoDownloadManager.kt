/*
 * Schedules a one-time background job that downloads missing photos. downloadMissingPhotos first
 * checks the cellular setting against the current connection and returns early when only Wi-Fi is
 * allowed but not in use. Otherwise it enqueues PhotoDownloadWork under a fixed unique name with
 * KEEP, so calls made while one is pending or running add no second job.
 */
package com.dalsatix.gaiaCloud

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.Connectivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Singleton
class PhotoDownloadManager @Inject constructor() {

    private val logger: Logger by lazy { LoggerFactory.getLogger(PhotoDownloadManager::class.java) }

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    @ApplicationContext
    lateinit var applicationContext: Context

    fun downloadMissingPhotos() {
        // don't start downloads if connection is not wifi and settings disallow cellular downloads
        if (!settingsController.getBoolean(settingsKeys.KEY_CLOUD_CELLULAR, true)
            && !Connectivity.isConnectedWifi(applicationContext)
        ) {
            logger.info("photo downloads job is blocked on cellular networks")
            return
        }

        // The constraint only asks for some connection, so the Wi-Fi check above applies at
        // enqueue time only, and a job queued on Wi-Fi may still run later on cellular.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val photoDownloadWork = OneTimeWorkRequestBuilder<PhotoDownloadWork>()
            .addTag(PhotoDownloadManager::class.java.simpleName)
            .setConstraints(constraints)
            .build()

        workManager.enqueueUniqueWork(
            "PhotoDownloadWork",
            ExistingWorkPolicy.KEEP,
            photoDownloadWork
        )
    }
}
