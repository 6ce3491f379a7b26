/*
 * Runs one of two jobs, picked by the action code. With action 0 it reconciles pending map source
 * updates from a content provider, applying each update automatically or saving a notification for
 * it, then reads the active notifications back, stores them on the activity's notification
 * provider, reports each message to ampli and launches a follow-up task. Any other action opens
 * the activities menu with arguments naming the record button and the state new. The update pass
 * runs before the notifications query, so notifications it saves are picked up by that query.
 */
package app.ui2

import android.os.Bundle
import app.data.MapSourceUpdatesContract
import app.data.NotificationsContract
import app.data.NotificationsDao
import app.logging.LoggerRegistry
import app.logging.core.LogEvent
import app.tasks.SuspendTask
import com.amplitude.ampli.ampli
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import com.dalsatix.notifications.LocalNotification
import com.dalsatix.notifications.LocalNotificationProvider
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ActionRunnable(val activity: MainActivity, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val localNotificationProvider = activity.notificationListener
                // If the provider has not been set on the activity yet, nothing is loaded. The
                // problem goes to both the activity logger and the registry's common worker,
                // stamped with the milliseconds since the core started, and reloadPending is
                // cleared.
                if (localNotificationProvider == null) {
                    MainActivity.logger.error("Attempted to load notifications before localNotificationProvider injected")
                    val core = LoggerRegistry.getInstance().core
                    val elapsed = System.currentTimeMillis() - core.startTime
                    core.workers.common.submit(
                        LogEvent(core, elapsed, "Attempted to load notifications before localNotificationProvider injected", 0)
                    )
                    activity.reloadPending = false
                } else {
                    val listener = ActivityNotifier(activity)
                    val dao = localNotificationProvider.dao
                    val log = LocalNotificationProvider.log
                    localNotificationProvider.resetState()
                    val updater = localNotificationProvider.mapSourceUpdater
                    val mapSourceController = localNotificationProvider.mapSourceController

                    // Turn pending map source updates into notifications or apply them directly
                    try {
                        // Rows come sorted by source_key, and use closes the cursor. A null cursor
                        // means no updates are processed, and nothing is logged.
                        mapSourceController.getContentResolver()
                            .query(MapSourceUpdatesContract.UPDATES_URI, null, null, null, "source_key")
                            .use { cursor ->
                                if (cursor != null) {
                                    while (cursor.moveToNext()) {
                                        // Column lookups run for each row. If a column is missing,
                                        // the exception leaves the loop and is caught below, so
                                        // the remaining rows are skipped.
                                        val sourceKeyIndex = cursor.getColumnIndexOrThrow("source_key")
                                        val oldVersionIndex = cursor.getColumnIndexOrThrow("old_version")
                                        val newVersionIndex = cursor.getColumnIndexOrThrow("new_version")
                                        val sourceKey = cursor.getString(sourceKeyIndex)
                                        val oldVersion = cursor.getInt(oldVersionIndex)
                                        val newVersion = cursor.getInt(newVersionIndex)
                                        val oldSource: MapSource? = mapSourceController.findMapSource(oldVersion, sourceKey)
                                        val newSource: MapSource? = mapSourceController.findMapSource(newVersion, sourceKey)
                                        // Both versions must resolve to a MapSource. A row where
                                        // either is missing is logged and skipped, and later rows
                                        // are still processed.
                                        if (oldSource == null) {
                                            log.error("Unable to find MapSource for source key " + sourceKey + " old version " + oldVersion)
                                            continue
                                        }
                                        if (newSource == null) {
                                            log.error("Unable to find MapSource for source key " + sourceKey + " new version " + newVersion)
                                            continue
                                        }
                                        // An update that may be applied automatically replaces the
                                        // old source and gets no notification.
                                        if (updater.shouldUpdateAutomatically(newSource)) {
                                            updater.replaceSource(oldSource, newSource)
                                            continue
                                        }
                                        // A notification is saved only when the maps store has
                                        // nothing under the old source id and the update has not
                                        // been dismissed for the new source's unique key.
                                        if (updater.mapsStore.findBySourceId(oldSource.getSourceId()) == null &&
                                            !updater.isUpdateDismissed(newSource.uniqueKey)
                                        ) {
                                            val notification = localNotificationProvider.mapSourceUpdateNotificationProvider.get()
                                            val sourceId = oldSource.getSourceId()
                                            // With a null source id, relatedId keeps whatever
                                            // value the provider gave it.
                                            if (sourceId != null) {
                                                notification.relatedId = sourceId
                                            }
                                            dao.saveNotification(notification)
                                        }
                                    }
                                }
                            }
                    } catch (e: Exception) {
                        // Cancellation is rethrown so that it propagates instead of being logged
                        // as a failed update pass. Any other exception only ends this pass, and
                        // the notification query below still runs.
                        if (e is CancellationException) {
                            throw e
                        }
                        log.error("Unable to get mapsource updates.")
                    }

                    // Load the currently active notifications
                    val notificationsCursor = dao.getContentResolver()
                        .query(NotificationsContract.NOTIFICATIONS_URI, null, dao.activeSelection.value, null, "create_time")
                    // The list is null only when the query returns no cursor. An empty result or a
                    // missing type column gives an empty list.
                    val list: ArrayList<LocalNotification>? = if (notificationsCursor != null) {
                        notificationsCursor.use { cursor ->
                            val loaded = ArrayList<LocalNotification>()
                            if (cursor.moveToFirst()) {
                                val typeIndex = cursor.getColumnIndex("type")
                                if (typeIndex >= 0) {
                                    do {
                                        // Rows of unknown type are skipped, as are rows whose
                                        // loadFromCursor returns false, so the list can be shorter
                                        // than the cursor.
                                        when (cursor.getString(typeIndex)) {
                                            "mapSourceUpdate" -> {
                                                val notification = dao.mapSourceUpdateNotificationProvider.get()
                                                if (notification.loadFromCursor(cursor)) {
                                                    loaded.add(notification)
                                                }
                                            }
                                            "saveToPhotoGallery" -> {
                                                val notification = dao.saveToPhotoGalleryNotificationProvider.get()
                                                if (notification.loadFromCursor(cursor)) {
                                                    loaded.add(notification)
                                                }
                                            }
                                            // test notifications are not shown
                                            "test" -> {}
                                        }
                                    } while (cursor.moveToNext())
                                }
                            }
                            loaded
                        }
                    } else {
                        NotificationsDao.log.error("Invalid cursor when getting active notifications, returning null")
                        null
                    }
                    // The provider's active notifications are replaced even when the list is null.
                    localNotificationProvider.activeNotifications = list
                    if (list != null) {
                        for (notification in list) {
                            val message = notification.message
                            if (message != null) {
                                ampli.showInAppNotification(message, "local provider")
                            }
                        }
                    }
                    // The follow-up task is launched last, after activeNotifications is set.
                    localNotificationProvider.scope.launch(block = SuspendTask(listener, null, 4))
                }
            }

            else -> {
                val intent = Bundle()
                intent.putString("set_track_activity_location_key", "record button")
                intent.putString("set_track_activity_state_key", "new")
                activity.navigateToDestination(intent, R.id.navigate_to_activities_menu, false)
            }
        }
    }
}
