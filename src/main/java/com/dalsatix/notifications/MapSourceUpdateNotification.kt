/*
 * Represents a notification that a map source has an update, stored as a database row with type
 * "mapSourceUpdate" and related_type "mapSource". loadFromCursor rebuilds an instance from such a
 * row, resolves its map source and fills in the display fields. createContentValues writes the
 * persistent fields back. accept() checks connectivity and then hands off to
 * MapSourceUpdateAcceptTask in the background, while reject() snoozes for one week. The injected
 * fields must be set before any method that uses them, and accept only gets past its failure path
 * once loadFromCursor has set mapSource.
 */
package com.dalsatix.notifications

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.text.TextUtils
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceUpdateController
import com.dalsatix.maps.MapsProviderUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.photo.DialogClickListener
import app.sections.ViewUtils
import app.util3.LogSetup
import com.dalsatix.util.Connectivity
import com.dalsatix.util.FileUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.NotificationDismissListener
import javax.inject.Inject

/**
 * Implements MapSourceUpdate notifications. This class handles a notification to
 * alert the user to a MapSource update.
 */
class MapSourceUpdateNotification : LocalNotification {
    /**
     * createTime, guid and rowId can only be assigned inside this class, where loadFromCursor sets
     * them.
     */
    var createTime: Long = 0
        private set
    var guid: String? = null
        private set
    var rowId: Long = 0
        private set
    /**
     * Holds the map source's guid. loadFromCursor uses it to build the lookup selection.
     */
    internal var relatedId: String? = null
    private var message: String? = null
    var mapSource: MapSource? = null
    /**
     * Both snooze values are in seconds: the time since the epoch, and the length. Null mirrors a
     * NULL column.
     */
    internal var snoozeDuration: Long? = null
    internal var snoozeTime: Long? = null
    private var iconUrl: String? = null
    private var iconPlaceholder: Int? = null

    /**
     * Accessing any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mapsProviderUtils: MapsProviderUtils

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var mapSourceUpdateController: MapSourceUpdateController

    @Inject
    lateinit var fileUtil: FileUtil

    @Inject
    lateinit var app: MapApplication

    override fun getMessage(): String? = message

    override fun getIconUrl(): String? = iconUrl

    override fun getIconPlaceholder(): Int? = iconPlaceholder

    override fun getId(): Long = rowId

    /**
     * Writes the same fixed type strings that loadFromCursor checks, so a row written here passes
     * those checks. The message and icon are not stored, because they are rebuilt on load.
     */
    override fun createContentValues(): ContentValues {
        val values = ContentValues()
        values.put("guid", guid)
        values.put("type", "mapSourceUpdate")
        values.put("create_time", createTime)
        values.put("snooze_time", snoozeTime)
        values.put("snooze_duration", snoozeDuration)
        values.put("related_id", relatedId)
        values.put("related_type", "mapSource")
        return values
    }

    override fun accept(callback: NotificationCallback) {
        // When offline, no background work starts. The callback only hears back when the dialog is
        // dismissed, with code 2.
        if (!Connectivity.isConnected(app)) {
            val dialogBuilder = MaterialAlertDialogBuilder(app.mainActivity, 0)
            val messageText = app.getString(R.string.mapsource_update_accept_no_connection)
            dialogBuilder.setMessage(messageText)
            dialogBuilder.setNegativeButton(R.string.cancel, DialogClickListener(5))
            dialogBuilder.setOnDismissListener(NotificationDismissListener(callback, 2))
            dialogBuilder.show()
        } else {
            // Kind 0 starts the background check path described in MapSourceUpdateAcceptTask.
            app.runInBackground(
                MapSourceUpdateAcceptTask(
                    this,
                    callback,
                    0
                )
            )
        }
    }


    /**
     * Checks run in order: type, then related_type, then map source lookup. Any failure returns
     * false before createTime, guid, rowId and the display fields are set, although relatedId may
     * already have been assigned.
     */
    override fun loadFromCursor(cursor: Cursor): Boolean {
        val createTimeColumn = cursor.getColumnIndexOrThrow("create_time")
        val guidColumn = cursor.getColumnIndexOrThrow("guid")
        val idColumn = cursor.getColumnIndexOrThrow("_id")

        // Columns pertaining to associated feature.
        val relatedIdColumn = cursor.getColumnIndexOrThrow("related_id")
        val relatedTypeColumn = cursor.getColumnIndexOrThrow("related_type")

        // Snooze duration and time, to handle recurring notifications and their
        // snooze timers.
        val snoozeDurationColumn =
            cursor.getColumnIndexOrThrow("snooze_duration")
        val snoozeTimeColumn = cursor.getColumnIndexOrThrow("snooze_time")

        // Notification type.
        val notificationType = cursor.getString(
            cursor.getColumnIndexOrThrow("type")
        )
        // A NULL type column yields null, which fails this comparison.
        val isMapSourceUpdate = notificationType == "mapSourceUpdate"
        if (!isMapSourceUpdate) {
            logger.error("Invalid notification type.")
            return false
        }
        relatedId =
            if (cursor.isNull(relatedIdColumn)) null else cursor.getString(relatedIdColumn)
        val relatedType =
            if (cursor.isNull(relatedTypeColumn)) null else cursor.getString(relatedTypeColumn)
        // A NULL related_type column also fails this check.
        if (relatedType != "mapSource") {
            logger.error("Unexpected relatedType for MapSourceUpdateNotification.")
            return false
        }

        // Find the map source for this notification.
        val columnMapSource = relatedId?.let {
            "guid= " + DatabaseUtils.sqlEscapeString(it)
        }?.let {
            // sqlEscapeString quotes the guid and doubles any single quote, so a'b gives the
            // selection guid= 'a''b'. When relatedId is null, the lookup is skipped and mapSource
            // stays null.
            mapsProviderUtils.findSourceBy(it)
        }
        mapSource = columnMapSource
        if (mapSource == null) {
            logger.error("Unable to find MapSource for notification.")
            return false
        }
        createTime = cursor.getLong(createTimeColumn)
        guid = cursor.getString(guidColumn)
        rowId = cursor.getLong(idColumn)
        iconPlaceholder = (mapSource!!.iconResId)
        iconUrl = (mapSource!!.iconUrl)
        message = app.getString(R.string.mapsource_update_message, mapSource!!.title)
        snoozeDuration =
            if (cursor.isNull(snoozeDurationColumn)) null else cursor.getLong(snoozeDurationColumn)
        snoozeTime =
            if (cursor.isNull(snoozeTimeColumn)) null else cursor.getLong(snoozeTimeColumn)
        // Falls back to a square thumbnail, using the pixel size of 48 dp for both width and
        // height.
        if (TextUtils.isEmpty(iconUrl)) {
            val dim = ViewUtils.dpToPx(48)
            iconUrl = mapSource!!.getThumbnailUrl(dim, dim)
        }
        return true
    }

    /**
     * Snooze function for a notification. When a notification is snoozed,
     * its snooze time is set to now and its snooze duration to one week, and
     * then it is modified in the database. Snoozing a notification prevents it
     * from being displayed for the duration of the snooze.
     *
     * @return whether the notification was successfully snoozed
     */
    fun snooze(): Boolean {
        // Stored as seconds, matching the seconds-based duration below.
        snoozeTime = System.currentTimeMillis() / 1000
        // One week, in seconds.
        snoozeDuration = 604800L
        // The new snooze values stay in memory even when the database update returns false.
        return locationsProviderUtils.updateLocalNotification(this)
    }

    /**
     * With a null mapSource, the failure message is reported. If snooze() returns false, callback
     * receives the failure message as well.
     */
    override fun reject(callback: NotificationCallback) {
        // Without a loaded map source there is no title for the success message, so failure is
        // reported at once.
        if (mapSource == null) {
            val errorMessage = app.getString(R.string.mapsource_update_reject_failed)
            callback.done(false, errorMessage)
            return
        }
        if (snooze()) {
            val message =
                app.getString(R.string.mapsource_update_rejected, mapSource!!.title)
            callback.done(true, message)
        } else {
            callback.done(false, app.getString(R.string.mapsource_update_reject_failed))
        }
    }

    companion object {
        /**
         * Shared by every instance and also used by MapSourceUpdateAcceptTask when it cannot find
         * the SavedMaps directory.
         */
        val logger: Logger

        init {
            // Reads LogSetup first so that its class is initialized before the logger is created.
            LogSetup.initialized
            logger = LoggerFactory.getLogger(
                MapSourceUpdateNotification::class.java
            )
        }
    }
}
