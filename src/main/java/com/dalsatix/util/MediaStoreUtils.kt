package com.dalsatix.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.dalsatix.MapApplication
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.Logger

/**
 * Copies the app's files into the shared media store: photos into the gallery, other files into
 * Downloads.
 */
@Singleton
class MediaStoreUtils @Inject constructor() {
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var fileUtil: FileUtil

    val context: Context
        get() = app

    /**
     * Adds a photo to the gallery under Pictures. Returns false when the file is missing or the
     * copy fails.
     */
    fun insertPhotoInMediaStore(file: File): Boolean =
        copyToMediaStore(file, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES)

    /**
     * Copies any file into Downloads, off the main thread.
     */
    suspend fun copyToMediaStoreAsFileSuspend(file: File): Boolean =
        withContext(Dispatchers.IO) {
            copyToMediaStore(file, MediaStore.Files.getContentUri("external"), Environment.DIRECTORY_DOWNLOADS)
        }

    /**
     * Saves a photo to the gallery, off the main thread.
     */
    suspend fun saveToMediaStore(file: File): Boolean =
        withContext(Dispatchers.IO) { insertPhotoInMediaStore(file) }

    /**
     * Space that can still be allocated on the shared storage volume, in whole kilobytes. A volume
     * that can't be read counts as having none.
     */
    fun calculateAvailableDiskSpaceKb(context: Context): Int =
        try {
            val manager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val uuid = manager.getStorageVolume(storageRoot)?.uuid
            // A volume without a UUID is the default (primary) storage.
            val storageUuid = uuid?.let { UUID.fromString(it) } ?: StorageManager.UUID_DEFAULT
            (manager.getAllocatableBytes(storageUuid) / 1024L).toInt()
        } catch (e: IllegalStateException) {
            log.error("Unable to access external volume.", e)
            0
        } catch (e: IllegalArgumentException) {
            log.error("Unable to access external volume.", e)
            0
        } catch (e: IOException) {
            log.error("Unable to access external volume.", e)
            0
        }

    private fun copyToMediaStore(file: File, collection: Uri, directory: String): Boolean {
        if (!file.exists()) {
            log.error("Can't copy missing file {} to the media store", file.absolutePath)
            return false
        }
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            mimeType(file)?.let { put(MediaStore.MediaColumns.MIME_TYPE, it) }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
                // Hidden from other apps until the bytes are written.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            } else {
                put(MediaStore.MediaColumns.DATA, File(Environment.getExternalStoragePublicDirectory(directory), file.name).absolutePath)
            }
        }
        val uri = try {
            resolver.insert(collection, values)
        } catch (e: Exception) {
            log.error("Media store insert failed for {}", file.absolutePath, e)
            null
        } ?: return false

        return try {
            resolver.openOutputStream(uri)?.use { output ->
                FileInputStream(file).use { input -> input.copyTo(output) }
            } ?: throw IllegalStateException("No output stream for $uri")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
            }
            true
        } catch (e: Exception) {
            log.error("Copying {} to the media store failed", file.absolutePath, e)
            // A half written entry is removed rather than left in the gallery.
            resolver.delete(uri, null, null)
            false
        }
    }

    private fun mimeType(file: File): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())

    companion object {
        @JvmField
        val log: Logger = LogUtil.getLogger(MediaStoreUtils::class.java)

        /** Root of the shared storage the media store writes to. */
        @JvmField
        val storageRoot: File = Environment.getExternalStorageDirectory()
    }
}
