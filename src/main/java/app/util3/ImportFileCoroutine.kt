/*
 * Imports a picked file by opening its content stream and choosing a controller import routine by
 * file type, running the parsing on the IO dispatcher. For GPX, KML and KMZ, a Folder named after
 * the file is written before parsing, written again afterwards with the second flag true, and then
 * has missing elevations looked up. Unsupported types get a message on the main dispatcher.
 */
package app.util3

import android.net.Uri
import com.dalsatix.activities.MainActivity
import com.dalsatix.locations.Folder
import java.io.IOException
import kotlinx.coroutines.withContext

internal suspend fun importFile(
    controller: MapImportController,
    fileName: String,
    activity: MainActivity,
    uri: Uri,
    fileType: FileType,
) = try {
    controller.logger.info("Importing file: $fileName")
    // The stream is closed when the branch finishes, including when the import throws.
    activity.contentResolver.openInputStream(uri).use { input ->
        when (fileType) {
            FileType.GPX -> {
                val folder = Folder().apply {
                    name = fileName
                    write(true, false)
                }
                // withContext suspends until the import returns, so the second write and the
                // elevation lookup run on the filled folder.
                withContext(controller.ioDispatcher) {
                    controller.importTrackFile(fileName, input, folder)
                }
                folder.write(true, true)
                controller.missingElevationLookupController.lookupMissingElevations(folder)
            }
            FileType.KML -> {
                val folder = Folder().apply {
                    name = fileName
                    write(true, false)
                }
                withContext(controller.ioDispatcher) {
                    controller.importKmlFile(fileName, input, folder)
                }
                folder.write(true, true)
                controller.missingElevationLookupController.lookupMissingElevations(folder)
            }
            FileType.KMZ -> {
                val folder = Folder().apply {
                    name = fileName
                    write(true, false)
                }
                withContext(controller.ioDispatcher) {
                    controller.importKmzFileSync(input, fileName, folder)
                }
                folder.write(true, true)
                controller.missingElevationLookupController.lookupMissingElevations(folder)
            }
            FileType.MBTILES -> {
                withContext(controller.ioDispatcher) {
                    controller.importMbtilesFile(fileName, input)
                }
            }
            FileType.TILEJSON, FileType.JSON -> {
                withContext(controller.ioDispatcher) {
                    controller.importTileJsonFile(fileName, input)
                }
            }
            FileType.TIF -> {
                withContext(controller.ioDispatcher) {
                    controller.importGeoTiffFile(fileName, input)
                }
            }
            else -> {
                // The message is shown on the main dispatcher.
                withContext(controller.mainDispatcher) {
                    showUnsupportedFileTypeMessage()
                }
            }
        }
    }
} catch (e: IOException) {
    // Only IOException is caught here; any other exception propagates to the caller without the
    // error dialog.
    controller.logger.error("Error importing file ${fileName}", e)
    withContext(controller.mainDispatcher) {
        showImportErrorDialog(activity)
    }
}
