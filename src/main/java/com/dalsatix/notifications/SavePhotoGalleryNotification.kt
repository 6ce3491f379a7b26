/*
 * Holds a pending save-to-photo-gallery notification. readCursor fills it from a stored row and
 * builds its message, and toContentValues writes the guid, type and create time back. The lateinit
 * dependencies must be set before readCursor, getIconUrl or reject run, or Kotlin throws on first
 * access. CopyFilesCoroutine also reads app, mediaStoreUtils, locationsProviderUtils,
 * mainDispatcher and notificationId from this object.
 */
package com.dalsatix.notifications

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.car.app.notification.a_2
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import provider.LocationsProviderUtils
import screens.NotificationActionCallback
import util.FileUtil
import util.MediaStoreUtils

class SavePhotoGalleryNotification : Notification {
    companion object {
        val logger: Logger = LoggerFactory.getLogger(SavePhotoGalleryNotification::class.java)
    }

    lateinit var app: MapApplication
    lateinit var fileUtil: FileUtil
    lateinit var locationsProviderUtils: LocationsProviderUtils
    lateinit var mediaStoreUtils: MediaStoreUtils
    lateinit var coroutineScope: CoroutineScope
    lateinit var backgroundScope: CoroutineScope
    lateinit var mainDispatcher: CoroutineDispatcher

    var createTime: Long = 0L
    /**
     * Set only by readCursor from the pending gallery files, so it stays null before that call or
     * when none are returned.
     */
    var files: Array<File>? = null
    var guid: String? = null
    var notificationId: Long = 0L
    private var message: String? = null
    /**
     * Public and set only by readCursor, unlike the private message built from it.
     */
    var photoCountText: String? = null

    override fun getIconPlaceholder(): Int? = null

    override fun toContentValues(): ContentValues = ContentValues().apply {
        put("guid", guid)
        // This is the same type string readCursor checks, so rows written here read back as valid.
        put("type", "saveToPhotoGallery")
        put("create_time", createTime)
    }

    override fun accept(callback: NotificationCallback) {
        val mainActivity = MapApplication.getInstance().mainActivity
        d4_2.q(mainActivity, a_2(10, this, callback as NotificationActionCallback))
    }

    override fun getIconUrl(): String? {
        // Lists the pending files afresh instead of using the files field, and returns the URI of
        // the first one still on disk, or null when the list is null or none exist.
        val files = fileUtil.getPendingGalleryFiles()
        if (files != null) {
            for (file in files) {
                if (file.exists()) {
                    return Uri.fromFile(file).toString()
                }
            }
        }
        return null
    }

    override fun getMessage(): String? = message

    override fun reject(callback: NotificationCallback) {
        locationsProviderUtils.deleteNotification(notificationId)
        // Signal that the notification was dismissed by calling the callback with a `null` argument.
        (callback as NotificationActionCallback).onNotificationComplete(null, true)
    }

    fun readCursor(cursor: Cursor): Boolean {
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a row
        // lacking any of these fails instead of returning false.
        val createTimeIndex = cursor.getColumnIndexOrThrow("create_time")
        val idIndex = cursor.getColumnIndexOrThrow("_id")
        val guidIndex = cursor.getColumnIndexOrThrow("guid")
        val isSaveToPhotoGalleryType = cursor.getString(
            cursor.getColumnIndexOrThrow("type")
        ) == "saveToPhotoGallery"
        // A row of another type returns false before any field is changed.
        if (!isSaveToPhotoGalleryType) {
            logger.error("Invalid notification type.")
            return false
        }
        notificationId = cursor.getLong(idIndex)
        guid = cursor.getString(guidIndex)
        createTime = cursor.getLong(createTimeIndex)

        files = fileUtil.getPendingGalleryFiles()
        // A null list counts as zero photos; three pending files give the quantity string for 3.
        val photoCount = files?.size ?: 0
        photoCountText = app.resources.getQuantityString(R.plurals.photos, photoCount, photoCount)
        message = app.getString(R.string.save_to_photo_gallery_message, photoCountText)

        return true
    }
}
