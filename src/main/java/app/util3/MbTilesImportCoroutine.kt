/*
 * Imports an MBTiles stream as a new user-added map source and reports each outcome by running a
 * task on controller.mainDispatcher. Non-premium users get ImportResultTask code 2 and nothing
 * else happens. Otherwise the steps run in order: a status entry is created, the stream is copied
 * into the source's local file, the size is checked, metadata is read from the database, the
 * format is checked against SUPPORTED_FORMATS, bounds and zoom are derived, and the source is
 * uploaded. Any exception other than cancellation is logged and reported as code 1. The input
 * stream is not closed here.
 */
package app.util3

import app.files.IoStreams
import app.files.MimeTypes
import app.sync.ImportErrorAction
import com.nutiteq.layers.raster.db.MbTilesDatabaseHelper
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceType
import kotlinx.coroutines.withContext
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.CancellationException

class MbTilesImportCoroutine(
    private val controller: MapImportController,
    private val fileName: String,
    private val inputStream: InputStream,
) {

    suspend fun run() {
        val subscriptionController = controller.subscriptionController
        if (!subscriptionController.isPremium()) {
            withContext(controller.mainDispatcher, ImportResultTask(controller, null, 2))
        } else {
            try {
                val logger = controller.logger
                logger.info("Importing MBTiles file")
                val status = controller.createImportStatus(fileName, "mbtilesimport", R.string.importing_mbtiles_status)
                val mapSource = MapSource()
                mapSource.dataFileType = MapSourceType.MBTILES
                mapSource.imported = true
                val localFile = mapSource.getLocalFile()
                if (localFile == null) {
                    logger.error("Error locating destination file")
                    withContext(controller.mainDispatcher, ImportResultTask(controller, null, 3))
                } else {
                    val file = localFile
                    if (localFile.exists()) {
                        file.delete()
                    }
                    val fileOutputStream = FileOutputStream(file)
                    try {
                        // The output stream is closed in finally. A copy failure then reaches the
                        // outer catch and is reported as code 1.
                        IoStreams.copy(inputStream, fileOutputStream)
                    } finally {
                        fileOutputStream.close()
                    }
                    val length: Long = file.length()
                    val kb: Long = 1024
                    // Size limit is expressed in kilobytes
                    if (length / kb > (kb * kb * 4)) {
                        withContext(controller.mainDispatcher, ImportResultTask(controller, null, 4))
                        status.progress = 4
                        val app = controller.app
                        status.displayName = String.format(
                            app.getString(R.string.import_error_invalid_file_size),
                            UnitFormat.formatFileSize(kb * kb * 4)
                        )
                        controller.downloadStatusController.notifyStatusChanged(status)
                        mapSource.setSyncAll(false)
                    } else {
                        // Anything over 102,400 KB (100 MiB) is flagged here. After a successful
                        // import the flag triggers SyncWarningTask.
                        val largeFile = if (file.length() / kb > kb * 100) 1 else 0
                        val app = controller.app
                        val baseContext = app.getBaseContext()
                        val mbTilesDatabaseHelper = MbTilesDatabaseHelper(
                            baseContext,
                            mapSource.getVersionedName(),
                            file.absolutePath
                        )
                        // The database is opened only to read metadata and is closed right after.
                        // If reading metadata throws, a close error is attached as suppressed and
                        // the original exception is rethrown.
                        mbTilesDatabaseHelper.open()
                        val metadata = try {
                            mbTilesDatabaseHelper.metadata
                        } catch (e: Exception) {
                            try {
                                mbTilesDatabaseHelper.close()
                            } catch (e3: Exception) {
                                e.addSuppressed(e3)
                            }
                            throw e
                        }
                        try {
                            mbTilesDatabaseHelper.close()
                        } catch (e: Exception) {
                            // Cancellation is passed on. Other close errors are only logged, and
                            // the import continues with the metadata already read.
                            if (e is CancellationException) {
                                throw e
                            }
                            logger.error("Error closing database connection in mbtiles import", e)
                        }
                        val format = metadata["format"]
                        // A missing format or a value not in SUPPORTED_FORMATS sends
                        // ImportErrorAction, marks the status with progress 4 and the
                        // invalid-format text, and stops the import.
                        if (format == null || format !in MapImportController.SUPPORTED_FORMATS) {
                            withContext(controller.mainDispatcher, ImportErrorAction(2, 2, null))
                            val app2 = controller.app
                            status.progress = 4
                            status.displayName = app2.getString(R.string.import_error_invalid_tile_format)
                            controller.downloadStatusController.notifyStatusChanged(status)
                            mapSource.setSyncAll(false)
                        } else {
                            mapSource.title = MimeTypes.fromFileName(fileName)
                            val remoteId = mapSource.getRemoteId() ?: ""
                            mapSource.uniqueTileCacheKey = remoteId
                            mapSource.dirty = true
                            mapSource.localFileDirty = true
                            mapSource.localFileName = file.name
                            mapSource.tileUrl = null
                            mapSource.localFileDirty = true
                            mapSource.maxDownload = 0
                            mapSource.userAdded = true
                            val text = metadata["bounds"]
                            if (text != null) {
                                // The bounds are read as west,south,east,north. For example,
                                // "-10.5,40,5,51" gives swLon -10.5, swLat 40.0, neLon 5.0 and
                                // neLat 51.0. Fewer than four parts or a non-numeric part throws,
                                // which ends in result code 1.
                                val token = text.split(",").toTypedArray()
                                mapSource.swLon = token[0].toDouble()
                                mapSource.swLat = token[1].toDouble()
                                mapSource.neLon = token[2].toDouble()
                                mapSource.neLat = token[3].toDouble()
                            } else {
                                // Without bounds, the source covers the whole world, using the Web
                                // Mercator latitude limit of ±85.0511287798066.
                                mapSource.swLon = -180.0
                                mapSource.swLat = -85.0511287798066
                                mapSource.neLon = 180.0
                                mapSource.neLat = 85.0511287798066
                            }
                            val text2 = metadata["maxzoom"]
                            val text3 = metadata["minzoom"]
                            if (text2 == null || text3 == null) {
                                mapSource.maxZoom = 19
                                mapSource.minZoom = 0
                            } else {
                                val parseInt = text2.toInt()
                                val parseInt2 = text3.toInt()
                                // The stored zooms are kept only when minzoom is at least 1 and
                                // below maxzoom. For example, min 3 and max 14 are kept, but min 0
                                // and max 14 fall back to 0..19. A non-integer value throws
                                // NumberFormatException.
                                if (1 <= parseInt2 && parseInt2 < parseInt) {
                                    mapSource.maxZoom = parseInt
                                    mapSource.minZoom = parseInt2
                                } else {
                                    mapSource.maxZoom = 19
                                    mapSource.minZoom = 0
                                }
                            }
                            // The source is uploaded before success is reported and the status is
                            // set to progress 3.
                            mapSource.uploadChanges(false, false)
                            withContext(controller.mainDispatcher, ImportResultTask(controller, null, 0))
                            status.progress = 3
                            controller.downloadStatusController.notifyStatusChanged(status)
                            if (largeFile != 0) {
                                withContext(controller.mainDispatcher, SyncWarningTask(controller, fileName, null, 0))
                            }
                        }
                    }
                }
            } catch (e2: Exception) {
                // Cancellation is rethrown so the coroutine can stop. Every other failure is
                // logged and reported as result code 1.
                if (e2 is CancellationException) {
                    throw e2
                }
                controller.logger.error("Error importing MBTiles file", e2)
                withContext(controller.mainDispatcher, ImportResultTask(controller, null, 1))
            }
        }
    }
}
