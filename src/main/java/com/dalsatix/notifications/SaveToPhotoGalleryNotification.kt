/*
 * Offers to copy a set of photo files into the device media store as a stored local notification.
 * loadFromCursor restores the id, guid and creation time from a row whose type equals TYPE, takes
 * a snapshot of fileUtil.largePhotos and builds the count and message text, while
 * createContentValues writes guid, type and create_time back. accept runs the gallery storage
 * permission check and then doCopy, which launches saveFilesToMediaStore on the IO scope. That
 * method inserts each file and reports the result on the main dispatcher. loadFromCursor has to
 * run before accept; otherwise largePhotos is still null and the copy reports failure.
 */
package com.dalsatix.notifications

import android.app.AlertDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.database.Cursor
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.UiThread
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.camera.CameraController
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.util.FileUtil
import com.dalsatix.util.LogUtil
import com.dalsatix.util.MediaStoreUtils
import com.dalsatix.util.StringUtils
import com.dalsatix.util.galleryStoragePermissionCheck
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveToPhotoGalleryNotification @Inject constructor() : LocalNotification {
    /**
     * Creation time in whole seconds, so 12_345 ms becomes 12; loadFromCursor replaces it with the
     * stored value.
     */
    private var createTime: Long = System.currentTimeMillis() / 1000L
    /**
     * Null until loadFromCursor runs; doCopy treats null as failure and an empty array as nothing
     * to copy.
     */
    private var largePhotos: Array<File>? = null
    private var notificationId: Long = 0L
    /**
     * A fresh random guid for a new notification, overwritten by the stored guid on load.
     */
    private var guid: String = UUID.randomUUID().toString()
    private var message: String? = null
    override fun getMessage(): String? = message

    /**
     * Plural phrase built in loadFromCursor and reused in the success message.
     */
    private var quantityText: String? = null

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var fileUtil: FileUtil

    @AppIoCoroutineScope
    @Inject
    lateinit var ioCoroutineScope: CoroutineScope

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @AppMainCoroutineScope
    @Inject
    lateinit var mainCoroutineScope: CoroutineScope

    @MainDispatcher
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mediaStoreUtils: MediaStoreUtils

    /**
     * Picks one of three outcomes; in the first two the callback is posted to the main scope
     * rather than called inline.
     */
    private fun doCopy(callback: NotificationCallback) {
        when {
            largePhotos == null ->
                mainCoroutineScope.launch {
                    callback.done(false, app.getString(R.string.save_to_photo_gallery_failed_error))
                }

            largePhotos?.isEmpty() == true ->
                mainCoroutineScope.launch {
                    callback.done(true, null)
                }

            else -> {
                // Reading the mutable property into a local gives the launched copy a non-null
                // array that later writes cannot change.
                val files = largePhotos ?: return
                val activity = app.mainActivity
                if (CameraController.mediaStorePermissionCheck(activity)) {
                    // Media store access is already granted, so the copy starts at once on the IO
                    // scope.
                    ioCoroutineScope.launch { saveFilesToMediaStore(files, callback) }
                } else {
                    // Media store access is requested first; the copy starts once it is granted.
                    val onPermissionGranted: () -> Unit = {
                        ioCoroutineScope.launch { saveFilesToMediaStore(files, callback) }
                    }
                    // The activity's permission check is launched on the main scope.
                    mainCoroutineScope.launch {
                        activity.galleryStoragePermissionCheck(onPermissionGranted)
                    }
                }
            }
        }
    }

    internal suspend fun saveFilesToMediaStore(
        files: Array<File>,
        callback: NotificationCallback,
    ) {
        // Failures are counted rather than stopping at the first, so every file is tried; with 3
        // files and 1 failed insert, failed is 1 and the error names one photo.
        var failed = 0
        files.forEach { file ->
            if (!mediaStoreUtils.insertPhotoInMediaStore(file)) {
                logger.error("Failed to copy file ${file.absolutePath}")
                failed++
            }
        }
        if (failed == 0) {
            // The notification is deleted only when every file was inserted; after any failure it
            // stays stored.
            locationsProviderUtils.deleteNotification(notificationId)
            withContext(mainDispatcher) {
                callback.done(true, app.getString(R.string.save_to_photo_gallery_done_quantity, quantityText))
            }
        } else {
            val err =
                app.getString(
                    R.string.save_to_photo_gallery_failed_quantity,
                    app.resources.getQuantityString(R.plurals.photos, failed, failed),
                )
            withContext(mainDispatcher) { callback.done(false, err) }
        }
    }

    /**
     * Shows the free space and file size as formatted byte sizes; Cancel does nothing itself, and
     * any dismissal reports failure with no message.
     */
    private fun showNoFreeSpaceDialog(
        freeSpace: Int,
        fileSize: Int,
        callback: NotificationCallback,
    ) {
        val dialogBuilder = AlertDialog.Builder(app.mainActivity)
        dialogBuilder
            .setMessage(
                app.getString(
                    R.string.save_to_photo_gallery_accept_no_free_space,
                    StringUtils.formatByteSize(freeSpace),
                    StringUtils.formatByteSize(fileSize),
                ),
            ).setNeutralButton(R.string.cancel, { _, _ -> })
            .setOnDismissListener(
                DialogInterface.OnDismissListener {
                    callback.done(false, null)
                },
            ).show()
    }

    @UiThread
    override fun accept(callback: NotificationCallback) {
        // doCopy may then run its own media store permission check before copying.
        MapApplication.getInstance().mainActivity.galleryStoragePermissionCheck {
            doCopy(callback)
        }
    }

    /**
     * _id is not written here; loadFromCursor reads it back from the row.
     */
    override fun createContentValues(): ContentValues =
        ContentValues().apply {
            put("guid", guid)
            put("type", TYPE)
            put("create_time", createTime)
        }

    @DrawableRes
    override fun getIconPlaceholder(): Int? = null
    /**
     * Uses fileUtil.largePhotos at call time, not the loaded snapshot, and returns a file URI for
     * the first file that exists, or null when none do.
     */
    override fun getIconUrl(): String? = fileUtil.largePhotos?.firstOrNull { it.exists() }?.let { Uri.fromFile(it).toString() }
    override fun getId(): Long = notificationId

    override fun loadFromCursor(cursor: Cursor): Boolean {
        // A missing column throws before the type check is reached.
        val createTimeIndex = cursor.getColumnIndexOrThrow("create_time")
        val idIndex = cursor.getColumnIndexOrThrow("_id")
        val guidIndex = cursor.getColumnIndexOrThrow("guid")

        val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
        // A row of another type is rejected before any field changes.
        if (type != TYPE) {
            logger.error("Invalid notification type.")
            return false
        }

        notificationId = cursor.getLong(idIndex)
        guid = cursor.getString(guidIndex)
        createTime = cursor.getLong(createTimeIndex)

        largePhotos = fileUtil.largePhotos
        // With no files the quantity is 0; with 4 files getQuantityString gets 4 as both count and
        // format argument.
        val quantity = largePhotos?.size ?: 0
        quantityText = app.resources.getQuantityString(R.plurals.photos, quantity, quantity)
        message =
            app.getString(R.string.save_to_photo_gallery_message, quantityText)

        return true
    }

    @UiThread
    override fun reject(callback: NotificationCallback) {
        // Rejecting deletes the stored notification and reports success without touching any
        // files.
        locationsProviderUtils.deleteNotification(notificationId)
        callback.done(true, null)
    }

    companion object {
        /**
         * Value written to the type column and matched in loadFromCursor.
         */
        const val TYPE = "saveToPhotoGallery"
        private val logger = LogUtil.getLogger(SaveToPhotoGalleryNotification::class.java)
    }
}
