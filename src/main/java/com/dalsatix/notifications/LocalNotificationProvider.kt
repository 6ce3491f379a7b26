/*
 * Keeps the notifications stored in the local database in step with the app's state and caches
 * them for callers. fetchNotifications first syncs the save-to-photo-gallery prompt with the large
 * photos on disk. It then walks pending map source updates, starting those ready to finalize and
 * inserting notifications for the others that qualify. Finally it caches the active notifications,
 * reports their count to analytics and calls the listener on the main coroutine scope. A settings
 * flag stops the prompt from being created again until forceCheckForPhotosEligibleForPhotoGallery
 * clears it.
 */
package com.dalsatix.notifications

import androidx.annotation.WorkerThread

import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.maps.MapSourceUpdateController
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.settings.SettingsController
import com.dalsatix.subscription.AccountController
import com.dalsatix.util.FileUtil
import com.dalsatix.util.LogUtil

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kotlin.io.use

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * NotificationProvider for notifications stored in the local database: the save-to-photo-gallery
 * prompt and notifications about available map source updates.
 */

@Singleton
class LocalNotificationProvider @Inject constructor (
    val analyticsController: AnalyticsController,
    val locationsProviderUtils: LocationsProviderUtils,
    val mapSourceUpdateController: MapSourceUpdateController,
    val mapsProviderUtils: MapsProviderUtils,
    val mapSourceUpdateNotificationProvider: Provider<MapSourceUpdateNotification>,
    val saveToPhotoGalleryNotificationProvider: Provider<SaveToPhotoGalleryNotification>,
    val fileUtil: FileUtil,
    val settingsController: SettingsController,
    accountController: AccountController,
    @AppMainCoroutineScope val appMainCoroutineScope: CoroutineScope,
) : NotificationProvider {
    /**
     * Filled only by fetchNotifications; before the first fetch it is null, which getNotifications
     * reports as an empty list.
     */
    private var notifications: List<Notification>? = null

    override fun getNotifications(): List<Notification> {
        return notifications ?: listOf<Notification>()
    }

    /**
     * Inserts the prompt only when the check hasn't run, large photos exist and no prompt is
     * stored; deletes a stored prompt once no large photos remain. Example: done=false, two
     * photos, no prompt, so one prompt is inserted; on a later call with zero photos that prompt
     * is deleted; with photos and done=true nothing changes.
     */
    fun refreshSaveToPhotoGalleryNotification() {
        // whether the check has already run.
        val done = settingsController.getBoolean("SaveToPhotoGalleryNotification.done", false)
        val photoPaths = fileUtil.largePhotos
        // A null list and an empty list both count as no eligible photos.
        val hasPhotosEligibleForPhotoGallery = (!photoPaths.isNullOrEmpty())
        val existingNotification = locationsProviderUtils.getSaveToPhotoGalleryNotification()
        if (!done && hasPhotosEligibleForPhotoGallery) {
            if (existingNotification == null) {
                logger.debug("creating new save-to-photo-gallery notification.")
                locationsProviderUtils.insertNotification(
                    saveToPhotoGalleryNotificationProvider.get()
                )
            }
        } else if (!hasPhotosEligibleForPhotoGallery) {
            if (existingNotification != null) {
                logger.debug("photos all moved to gallery. deleting old notification.")
                locationsProviderUtils.deleteNotification(existingNotification.id)
            }
        }
        // mark the check as done so it only creates a notification again when forced.
        settingsController.putBoolean("SaveToPhotoGalleryNotification.done", true)
    }

    @WorkerThread
    override fun fetchNotifications(listener: NotificationProvider.OnNotificationsFetchedListener) {
        logger.debug("Fetching notifications from local database.")
        // Runs before the final query so a prompt inserted or deleted here shows up in the active
        // list.
        refreshSaveToPhotoGalleryNotification()
        // check for unfinalized map updates and create notifications
        try {
            // A null cursor skips the loop; use closes the cursor even when a row throws.
            mapsProviderUtils.getMapSourceUpdatesCursor()?.use { c ->
                while (c.moveToNext()) {
                    // A missing column throws here, and the catch below then abandons every
                    // remaining row.
                    val sourceKeyIndex = c.getColumnIndexOrThrow("source_key")
                    val oldVersionIndex = c.getColumnIndexOrThrow("old_version")
                    val newVersionIndex = c.getColumnIndexOrThrow("new_version")
                    val sourceKey = c.getString(sourceKeyIndex)
                    val oldVersion = c.getInt(oldVersionIndex)
                    val newVersion = c.getInt(newVersionIndex)
                    val oldMapSource = mapsProviderUtils.getMapSourceBySourceKeyAndVersion(
                        sourceKey,
                        oldVersion
                    )
                    val newMapSource = mapsProviderUtils.getMapSourceBySourceKeyAndVersion(
                        sourceKey,
                        newVersion
                    )
                    // A row whose old or new version has no MapSource is logged and skipped while
                    // the other rows are still processed.
                    if (oldMapSource == null) {
                        logger.error(
                            "Unable to find MapSource for source key " +
                                sourceKey + " old version " + oldVersion
                        )
                        continue
                    }
                    if (newMapSource == null) {
                        logger.error(
                            "Unable to find MapSource for source key " +
                                sourceKey + " new version " + newVersion
                        )
                        continue
                    }
                    // updates that are ready to be finalized are started right away
                    if (mapSourceUpdateController.shouldFinalizeUpdate(newMapSource)) {
                        logger.debug("startUpdate from fetchNotifications")
                        mapSourceUpdateController.startUpdate(oldMapSource, newMapSource)
                        continue
                    }

                    if (mapSourceUpdateController.shouldCreateNotification(
                            oldMapSource,
                            newMapSource
                        )
                    ) {
                        logger.debug("inserting new map source update notification")
                        val notification = mapSourceUpdateNotificationProvider.get()
                        // Without a guid, relatedId keeps whatever value the provided notification
                        // already had.
                        oldMapSource.guid?.let { guid ->
                            notification.relatedId = guid
                        }
                        locationsProviderUtils.insertNotification(notification)
                    }
                }
            }
        } catch (ex: Exception) {
            // Only the message is logged, not the exception, and the fetch still goes on to reload
            // the active notifications.
            logger.error("Unable to get mapsource updates.")
        }
        // Read after both checks, so the inserts and deletes made above are included in the cache.
        notifications = locationsProviderUtils.getActiveNotifications()
        analyticsController.track(::trackNotifications)
        // The listener runs on the main scope instead of this worker thread and finds the cache
        // already updated.
        appMainCoroutineScope.launch {
            listener.onNotificationsFetched()
        }
    }

    private fun trackNotifications() {
        // Counts the cached list, so it reports the size from the latest fetch.
        analyticsController.trackNotificationsCount(getNotifications().size)
    }

    /**
     * Force a new check for photos that are eligible for photo gallery saving.
     */
    fun forceCheckForPhotosEligibleForPhotoGallery() {
        // Clearing the flag lets the refresh below create the prompt again if large photos remain
        // and none is stored.
        settingsController.putBoolean("SaveToPhotoGalleryNotification.done", false)
        refreshSaveToPhotoGalleryNotification()
    }

    companion object {
        private val logger = LogUtil.getLogger(LocalNotificationProvider::class.java)
    }
}
