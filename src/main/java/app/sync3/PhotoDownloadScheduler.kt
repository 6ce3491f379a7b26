/*
 * Enqueues a unique background job for PhotoDownloadWork unless cellular photo downloads are
 * disabled and the device is not on Wi-Fi. All four lateinit dependencies must be assigned before
 * schedulePhotoDownloads is called, or access throws UninitializedPropertyAccessException.
 */
package app.sync3

import app.support2.PreferenceKeys
import app.support2.SettingsController
import app.util3.NetworkMonitor
import app.util3.NetworkType
import app.work.WorkManagerHelper
import com.dalsatix.gaiaCloud.PhotoDownloadWork
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PhotoDownloadScheduler {
    lateinit var settingsKeys: PreferenceKeys
    lateinit var settingsController: SettingsController
    lateinit var networkMonitor: NetworkMonitor
    lateinit var workManager: WorkManagerHelper

    private val logger: Logger by lazy {
        LoggerFactory.getLogger(PhotoDownloadScheduler::class.java)
    }
    fun schedulePhotoDownloads() {
        // enforce configured network between wi-fi only and any network for photo downloads
        val allowCellular = settingsController.getBoolean(
            settingsKeys.allowCellularPhotoDownloadsKey.value,
            true
        )
        // The setting defaults to true, so with no stored value any network is allowed.
        if (!allowCellular && !networkMonitor.isAtLeast(NetworkType.CONNECTED_WIFI)) {
            logger.info("photo downloads job is blocked on cellular networks")
            return
        }

        val builder =
            com.android.billingclient.api.f_2(
                PhotoDownloadWork::class.java
            )
        builder.g(NetworkMonitor.networkConstraints.value)
        // tag the request with this scheduler's class name
        @Suppress("UNCHECKED_CAST")
        (builder.d as MutableSet<String>).add(PhotoDownloadScheduler::class.java.simpleName)
        val photoDownloadWork = builder.a()

        // The fixed name "PhotoDownloadWork" makes repeated calls target the same unique job, and
        // the policy value 2 is passed through as is.
        workManager.enqueueUnique(
            "PhotoDownloadWork",
            2,
            photoDownloadWork
        )
    }
}
