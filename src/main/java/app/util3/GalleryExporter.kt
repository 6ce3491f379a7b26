/*
 * Copies a local file into the shared Pictures/Fieldnotes media collection through the content
 * resolver. copyToGallery first inserts a pending entry, then streams the file's bytes into it,
 * and only then clears the pending flag. If the copy throws, the new entry is deleted again. The
 * result is false on any failure and otherwise reports whether the final update changed a row.
 */
package app.util3

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.util.AppUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.slf4j.LoggerFactory

class GalleryExporter(private val context: Context) {

  fun copyToGallery(file : File): Boolean? {
    val resolver = context.contentResolver
    val modifiedDate = file.lastModified()
    val values = ContentValues().apply {
      put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
      put(MediaStore.Video.Media.MIME_TYPE, "image/jpeg")

      put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Fieldnotes")
      // DATE_MODIFIED and DATE_ADDED are in seconds while lastModified and currentTimeMillis are
      // in milliseconds, so 5250 ms is stored as 5; DATE_TAKEN keeps milliseconds.
      put(MediaStore.MediaColumns.DATE_MODIFIED, modifiedDate / 1000)
      put(MediaStore.MediaColumns.DATE_TAKEN, modifiedDate)
      put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
      // While IS_PENDING is 1, other apps do not see the entry, so they never read a half-written
      // image.
      put(MediaStore.MediaColumns.IS_PENDING, 1)
    }
    val targetUri = resolver.insert(externalContentUri, values)
    if (targetUri == null) {
      log.error("Failed to get destination uri for $file")
      return false
    }

    try {
      FileInputStream(file).use {inStream ->
        val parcelDescriptor = resolver.openFileDescriptor(targetUri, "w")
        parcelDescriptor?.use { pDesc ->
          FileOutputStream(pDesc.fileDescriptor).use { outStream ->
            AppUtils.copyAndCount(inStream, outStream)
          }
        }
      }
    } catch (exc : IOException) {
      log.error("Failed to copy file from $file")
      // Removes the entry inserted above so a failed copy leaves no pending row behind.
      resolver.delete(targetUri, null, null)
      return false
    }

    // Now that we're finished, release the "pending" status, and let other apps see the image.
    values.clear()
    values.put(MediaStore.MediaColumns.IS_PENDING, 0)

    // True only when the resolver reports at least one updated row.
    return resolver.update(targetUri, values, null, null) > 0
  }

  companion object {
    private val externalContentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val log = LoggerFactory.getLogger(GalleryExporter::class.java)
  }
}
