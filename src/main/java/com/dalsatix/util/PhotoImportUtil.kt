package com.dalsatix.util

import android.net.Uri
import com.dalsatix.MapApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import org.slf4j.Logger

/**
 * Copies photos picked from other apps (content URIs) into files the app owns, so they can be
 * read and uploaded later.
 */
class PhotoImportUtil @Inject constructor() {
    @Inject
    lateinit var app: MapApplication

    /**
     * Copies the content behind [uri] into [fileName] in the external cache directory and returns
     * the copy's path. Only URIs with an authority are read; anything else, or a failed copy,
     * gives null.
     */
    fun getImagePathFromUri(uri: Uri, fileName: String): String? {
        if (uri.authority == null) {
            return null
        }
        return copy(uri, File(app.externalCacheDir ?: app.cacheDir, fileName))?.path
    }

    /**
     * Copies the content behind [uri] into a new file in the app's internal cache directory.
     * Returns null when the content can't be read.
     */
    fun copyExternalPhotoToInternalDir(uri: Uri): File? {
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "photo"
        return copy(uri, File(app.cacheDir, "import-${System.currentTimeMillis()}-$name"))
    }

    private fun copy(uri: Uri, target: File): File? =
        try {
            app.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
                target
            }
        } catch (e: IOException) {
            log.error("Unable to copy {} to {}", uri, target, e)
            null
        } catch (e: SecurityException) {
            log.error("No permission to read {}", uri, e)
            null
        }

    companion object {
        private val log: Logger = LogUtil.getLogger(PhotoImportUtil::class.java)
    }
}
