/*
 * Reads every image in the external MediaStore into SelectedSharedMedia records, newest first by
 * DATE_ADDED. getImages queries four columns, then builds each record's content URI by appending
 * the row ID to the same collection URI it queried.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

data class SelectedSharedMedia(
    val uri: Uri,
    val name: String,
    val size: Long,
    val mimeType: String,
)

suspend fun getImages(contentResolver: ContentResolver): List<SelectedSharedMedia> {
    val projection =
        arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE,
        )

    /**
     * From API level Q the collection is requested through getContentUri for the external volume;
     * older versions use the fixed EXTERNAL_CONTENT_URI constant.
     */
    val imageUri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

    val imageList = mutableListOf<SelectedSharedMedia>()
    val query = contentResolver.query(imageUri, projection, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC")

    /**
     * A null cursor returns an empty list; use closes the cursor even if reading throws.
     */
    query?.use { cursor ->
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
        val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)

        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            // Example: row ID 42 becomes the collection URI with /42 appended.
            val contentUri = ContentUris.withAppendedId(imageUri, id)
            val name = cursor.getString(nameColumn)
            val size = cursor.getLong(sizeColumn)
            val mimeType = cursor.getString(mimeTypeColumn)

            imageList.add(SelectedSharedMedia(contentUri, name, size, mimeType))
        }
    }
    return imageList
}
