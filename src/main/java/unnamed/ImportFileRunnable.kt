package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.util.FileImporter
import com.dalsatix.util.LogUtil
import java.io.File
import java.io.FileInputStream

/**
 * Imports a file for [MainActivity] off the main thread. Kind 25 takes the Intent returned by the
 * Storage Access Framework, 26 a local File and 27 a content Uri; target is the activity and
 * argument the Intent, File or Uri, cast to the type the kind expects.
 */
class ImportFileRunnable(@JvmField val kind: Int,
                         @JvmField val target: Any?,
                         @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            25 -> {
                val activity = target as MainActivity

                val resultIntent = argument as Intent?

                val data = resultIntent?.data
                // A null Intent and an Intent without data are both treated as no URI returned.
                if (data == null) {
                    MainActivity.logger.error("No URI returned from Storage Access Framework")
                    activity.app.runOnMainThread(MainActivityRunnable(1, activity))
                } else {
                    val mapFileImporter = activity.fileImporter.get()

                    var displayName: String? = null
                    try {
                        // The display name is optional. An empty cursor, a missing column or a
                        // failing query leaves it null, and the import still runs.
                        activity.contentResolver!!.query(data, null, null, null, null)?.use {
                            if (it.moveToNext()) {
                                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                if (nameIndex >= 0) {
                                    displayName = it.getString(nameIndex)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        activity.app.runOnMainThread(MainActivityRunnable(2, activity))
                        LogUtil.crashLibrary(e)
                    }

                    try {
                        // use closes the stream after importFile returns or throws.
                        activity.app.getContentResolver()!!.openInputStream(data).use { `in` -> mapFileImporter.importFile(displayName, `in`) }
                    } catch (e: Exception) {
                        activity.app.runOnMainThread(MainActivityRunnable(3, activity))
                        LogUtil.crashLibrary(e)
                    }
                }
            }
            26 -> {
                val activity = target as MainActivity

                val file = argument as File

                val mapFileImporter = activity.fileImporter.get()
                try {
                    val fileInput = FileInputStream(file)
                    mapFileImporter.importFile(file.name, fileInput)
                } catch (e: Exception) {
                    // import failures are ignored here
                }
            }
            27 -> {
                val activity = target as MainActivity

                val uri = argument as Uri

                try {
                    val fileUri = uri
                    // Only DISPLAY_NAME is requested. The URI's last path segment is the fallback
                    // when the cursor is null or the column index is negative.
                    val cursor = activity.contentResolver!!.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    var filename: String?
                    if (cursor != null) {
                        cursor.moveToFirst()
                        // The first returned column is the only one requested.
                        val nameIndex = cursor.getColumnIndex(cursor.getColumnNames().get(0))
                        filename = if (nameIndex >= 0) {
                            cursor.getString(nameIndex)
                        } else {
                            fileUri.getLastPathSegment()
                        }
                        cursor.close()
                    } else {
                        filename = fileUri.getLastPathSegment()
                    }
                    val mimeType = activity.contentResolver!!.getType(fileUri)
                    val `in` = activity.contentResolver!!.openInputStream(uri)
                    val mapFileImporter = activity.fileImporter.get()
                    mapFileImporter.importFile(filename, mimeType, `in`)
                } catch (e: Exception) {
                    // Any failure in the query, type lookup, open or import is logged and reported
                    // through MainActivityRunnable kind 4.
                    MapApplication.getInstance().runOnMainThread(MainActivityRunnable(4, activity))
                    LogUtil.crashLibrary(e)
                }
            }
        }
    }
}
