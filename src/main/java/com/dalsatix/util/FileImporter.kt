/*
 * Imports a file from an input stream, picking a handler by file extension or, failing that, by
 * MIME type. GPX, KML and KMZ go into a newly saved Folder and then start an elevation lookup for
 * it. MBTiles and GeoTIFF are copied to a MapSource's data file, checked for size and metadata,
 * and saved as a map source; TileJSON and JSON become map sources through TileJSON. Most branches
 * first register an indeterminate ImportDownloadStatus with the DownloadStatusController and later
 * set it to FINISHED or ERROR. Parsing and copying run on the calling thread, while toasts and
 * some status updates are launched on the injected main coroutine scope, so all injected fields
 * must be set before importFile is called.
 */
package com.dalsatix.util

import android.text.TextUtils
import android.widget.Toast
import com.nutiteq.layers.raster.db.MbTilesDatabaseHelper
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.downloads.DownloadStatus
import com.dalsatix.downloads.DownloadStatusController
import com.dalsatix.elevations.MissingElevationLookupController
import com.dalsatix.locations.Folder
import com.dalsatix.locations.io.GpxImporter
import com.dalsatix.locations.io.KmlImporter
import com.dalsatix.locations.io.TileJSON
import com.dalsatix.maps.MapSource
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.uiUtil.UIUtils
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.apache.commons.io.FilenameUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FileImporter @Inject constructor() {

    /**
     * Created on first use, so the logger lookup only happens when something is logged.
     */
    private val logger: Logger by lazy {
        LoggerFactory.getLogger(FileImporter::class.java)
    }

    /**
     * Every toast in this class is launched on this scope, as are the status updates made through
     * publishStatus and in the TileJSON branch.
     */
    @AppMainCoroutineScope
    @Inject
    lateinit var mainCoroutineScope: CoroutineScope

    /**
     * Supplies strings, the cache directory, the Context for toasts and the base context for the
     * MBTiles database helper.
     */
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var downloadStatusController: DownloadStatusController

    /**
     * Gates the MBTiles and TIF imports; without premium privileges those branches only show a
     * toast.
     */
    @Inject
    lateinit var subscriptionController: SubscriptionController

    @Inject
    lateinit var tileUtil: TileUtil

    @Inject
    lateinit var missingElevationLookupController: MissingElevationLookupController

    /**
     * Status entry for an import that cannot be resumed or paused: resumeDownload reports false
     * and the other overrides do nothing.
     */
    class ImportDownloadStatus : DownloadStatus() {
        override fun resumeDownload(): Boolean {
            return false
        }

        override fun pauseDownload() {}
        override fun showItem() {}
    }

    /**
     * Registers the status with the controller straight away, so it is listed as DOWNLOADING with
     * indeterminate progress and no notification before the import begins. The uri joins prefix
     * and file name, e.g. prefix "kmlimport" and "a.kml" give "/kmlimport/a.kml". Callers must
     * later set FINISHED or ERROR and call downloadUpdated, either directly or through
     * publishStatus.
     */
    private fun createImportStatus(descriptionResource: Int,
                                   filename: String,
                                   uriPrefix: String): ImportDownloadStatus {
        val s = ImportDownloadStatus()
        s.uri = "/$uriPrefix/$filename"
        s.description = app.getString(descriptionResource)
        s.name = filename
        s.showsNotification = false
        s.status = DownloadStatus.DOWNLOADING
        s.isIndeterminate = true
        downloadStatusController.addDownload(s)
        return s
    }

    /**
     * Wraps KmlImporter in its own status entry: any exception is logged and reported as code 1,
     * otherwise code 0. The stream is not closed here.
     */
    private fun importKml(filename: String, fis: InputStream?, folder: Folder) {
        var success = 0
        val status: DownloadStatus = createImportStatus(R.string.importing_kml_status, filename, "kmlimport")
        try {
            KmlImporter.importKmlFile(filename, fis, folder)
            success = 0
        } catch (e: Exception) {
            success = 1
            logger.error("Error importing file", e)
        }
        publishStatus(success, status)
    }

    /**
     * Writes the first .kml entry of the zip stream to [outputFile].
     * Returns true if such an entry was found.
     */
    private fun extractKmlFromZip(fis: InputStream?, outputFile: File): Boolean {
        // Closing zipStream at the end also closes the underlying fis, so the caller cannot read
        // that stream again afterwards.
        val zipStream = ZipInputStream(BufferedInputStream(fis))
        var entry: ZipEntry?
        var success = false
        while (zipStream.nextEntry.also { entry = it } != null) {
            val buffer = ByteArrayOutputStream()
            val data = ByteArray(1024)
            // The match is case-sensitive and on the full entry name, so "doc/doc.kml" matches but
            // "DOC.KML" does not; skipped entries are passed over by the next nextEntry call.
            if (!entry!!.name.endsWith(".kml")) {
                continue
            }
            var outputStream: FileOutputStream? = null
            try {
                // Opening the output truncates the file, and each chunk read from the current
                // entry is written out at once, so memory use stays at one 1024-byte chunk.
                outputStream = FileOutputStream(outputFile)
                var ret: Int
                while (zipStream.read(data).also { ret = it } != -1) {
                    buffer.write(data, 0, ret)
                    outputStream.write(buffer.toByteArray())
                    buffer.reset()
                }
            } finally {
                IOUtils.closeStream(outputStream)
                zipStream.closeEntry()
            }
            success = true
            // Only the first matching entry is extracted; any later .kml entries are ignored.
            break
        }
        zipStream.close()
        return success
    }

    /**
     * [success] is 0 when the import succeeded, 1 when it failed and 2 when
     * the file exceeded the import limits.
     */
    internal fun publishStatus(success: Int, downloadStatus: DownloadStatus) {
        // The status change runs inside a coroutine on the main scope, so it may take effect after
        // publishStatus returns.
        mainCoroutineScope.launch {
            publishStatusForeground(downloadStatus, success)
        }
    }

    private suspend fun publishStatusForeground(downloadStatus: DownloadStatus, success: Int) {
        // Only 0 maps to FINISHED. Both 1 (failure) and 2 (over the limits) map to ERROR, so the
        // status itself does not tell a limit abort from another failure.
        downloadStatus.status = if (success == 0) DownloadStatus.FINISHED else DownloadStatus.ERROR
        downloadStatusController.downloadUpdated(downloadStatus)
    }

    /**
     * The empty MIME type skips the MIME fallback, so only the extension decides the handler.
     */
    fun importFile(filename: String?, fis: InputStream?) {
        importFile(filename, "", fis)
    }

    /**
     * Results are reported only through status entries and toasts; nothing is returned and an
     * unhandled type just shows the generic error toast.
     */
    fun importFile(filename: String?, mimeType: String?, fis: InputStream?) {
        // A null filename is logged and ends the call with IllegalStateException; past this point
        // filename is treated as non-null.
        checkNotNull(filename) {
            logger.error("can't import with a null filename")
        }
        // The extension wins; the MIME type is consulted only when the extension gives no type and
        // mimeType is neither null nor empty.
        var fileType: FileType? = FileType.fromExtension(filename)
        if (fileType == null && !TextUtils.isEmpty(mimeType)) {
            fileType = FileType.fromMimeType(mimeType)
        }
        // This toast is launched before any handler runs, even for unknown types, which then add
        // an error toast.
        mainCoroutineScope.launch {
            UIUtils.showDefaultToast(R.string.importing_file)
        }
        if (fileType === FileType.GPX) {
            // Codes follow publishStatus: 0 on success, 2 when the importer throws
            // UnsupportedOperationException, 1 on any other exception. The
            // UnsupportedOperationException catch must come before the Exception one, or it could
            // never be reached.
            var success = 2
            // The folder is named after the file and saved before the import, then saved again
            // with the second flag true whatever the outcome, and the elevation lookup starts even
            // after a failed import.
            val folder = Folder()
            folder.name = filename
            folder.save(true, false)
            val status = createImportStatus(R.string.importing_gpx_status, filename, "gpximport")
            try {
                GpxImporter.importGPXFile(filename, fis, folder)
                success = 0
            } catch (e: UnsupportedOperationException) {
                success = 2
                logger.error("Aborted import of file with more than 1000 tracks or 10000 waypoints")
            } catch (e: Exception) {
                success = 1
                logger.error("Error importing file", e)
            }
            publishStatus(success, status)
            folder.save(true, true)
            missingElevationLookupController.startLookupIfNeeded(folder)
        } else if (fileType === FileType.KML) {
            // Same folder handling as GPX, but status reporting is left to importKml, which has no
            // over-limit code.
            val folder = Folder()
            folder.name = filename
            folder.save(true, false)
            importKml(filename, fis, folder)
            folder.save(true, true)
            missingElevationLookupController.startLookupIfNeeded(folder)
        } else if (fileType === FileType.KMZ) {
            val folder = Folder()
            folder.name = filename
            folder.save(true, false)
            // The KMZ is unpacked into a temporary file in the app cache, and the inner finally
            // deletes it once created. If no .kml entry exists, importKml is never called, so no
            // status entry appears for this file. An IOException here, including from
            // createTempFile, is only logged.
            val cacheDir = app.cacheDir
            try {
                val extractedKml = File.createTempFile(
                    "kmz",
                    "kmz",
                    cacheDir
                )
                try {
                    if (extractKmlFromZip(fis, extractedKml)) {
                        val fs = FileInputStream(extractedKml)
                        try {
                            importKml(filename, fs, folder)
                        } finally {
                            IOUtils.closeStream(fs)
                        }
                    }
                } finally {
                    extractedKml.delete()
                }
            } catch (e: IOException) {
                logger.error("Error importing kmz file", e)
            }
            folder.save(true, true)
            missingElevationLookupController.startLookupIfNeeded(folder)
        } else if (fileType === FileType.MBTILES) {
            // Non-premium users only get a toast; no status entry is created and the stream is not
            // read.
            if (!subscriptionController.hasPremiumPrivileges) {
                mainCoroutineScope.launch {
                    Toast.makeText(app, R.string.import_requires_premium, Toast.LENGTH_LONG).show()
                }
            } else {
                val status: DownloadStatus =
                    createImportStatus(R.string.importing_mbtiles_status, filename, "mbtilesimport")
                // getDataFilePath on the new source gives the copy target. Status updates in this
                // branch call downloadUpdated directly on the calling thread rather than through
                // publishStatus.
                val source = MapSource()
                source.dataFileType = MapSource.DataFileType.MBTILES
                source.imported = true
                try {
                    val destination = source.getDataFilePath()
                    if (destination == null) {
                        logger.error("Error locating destination file")
                        mainCoroutineScope.launch {
                            UIUtils.showDefaultToast(R.string.error_importing_mbtiles)
                        }
                        status.status = DownloadStatus.ERROR
                        downloadStatusController.downloadUpdated(status)
                    } else {
                        // Any old file at the destination is removed before the stream is copied
                        // in; use closes the output even when the copy throws.
                        if (destination.exists()) {
                            destination.delete()
                        }
                        FileOutputStream(destination).use { output -> org.apache.commons.io.IOUtils.copy(fis, output) }

                        // The size is known only after the full copy. Integer division drops the
                        // remainder: a file of exactly 4 194 304 KB plus 1023 bytes equals the
                        // limit and passes, while one more KB fails.
                        if (destination.length() / 1024 > MBTILES_MAX_IMPORT_SIZE_KB) {
                            mainCoroutineScope.launch {
                                Toast.makeText(app, R.string.error_mbtiles_too_big, Toast.LENGTH_LONG).show()
                            }
                            status.status = DownloadStatus.ERROR
                            status.description = String.format(
                                app.getString(R.string.import_error_invalid_file_size),
                                UnitUtils.getFileSizeString(MBTILES_MAX_IMPORT_SIZE_KB)
                            )
                            downloadStatusController.downloadUpdated(status)
                            source.delete(false)
                        } else {
                            // Files up to 102 400 KB count as syncable; larger valid files are
                            // still imported but trigger the not-syncable toast below.
                            val syncable =
                                destination.length() / 1024 <= MBTILES_MAX_SYNC_SIZE_KB
                            val dbHelper = MbTilesDatabaseHelper(
                                app.baseContext,
                                source.cacheKey, destination.absolutePath
                            )
                            // Only the metadata table is read, and the helper is closed right
                            // after, whether or not reading succeeds.
                            val metadata: Map<String?, String?> = try {
                                dbHelper.open()
                                dbHelper.metadata
                            } finally {
                                // A failure while closing is ignored.
                                try {
                                    dbHelper.close()
                                } catch (e: Exception) {
                                    // ignore
                                }
                            }

                            val format = metadata["format"]
                            // The comparison is exact and case-sensitive, so e.g. "PNG" or "pbf"
                            // goes to the invalid-format branch, which deletes the source.
                            if (format != null && imageFormats.contains(format)) {
                                source.title = FilenameUtils.getBaseName(filename)
                                source.sourceKey = source.guid ?: ""
                                source.dirty = true
                                source.dataFileDirty = true
                                source.localFileName = destination.name
                                source.tileUrl = null
                                source.dataFileDirty = true
                                source.maxDownload = 0
                                source.userAdded = true
                                val bounds = metadata["bounds"]
                                if (bounds != null) {
                                    // Bounds are read as four comma-separated numbers in west,
                                    // south, east, north order; fewer parts or a non-number throws
                                    // and falls to the catch below, which marks the import failed
                                    // and deletes the source.
                                    val bbox = bounds.split(",").toTypedArray()
                                    source.swLon = bbox[0].toDouble()
                                    source.swLat = bbox[1].toDouble()
                                    source.neLon = bbox[2].toDouble()
                                    source.neLat = bbox[3].toDouble()
                                } else {
                                    // Without bounds the source spans every longitude and
                                    // latitudes up to ±85.051128779806604.
                                    source.swLon = -180.0
                                    source.swLat = -85.051128779806604
                                    source.neLon = 180.0
                                    source.neLat = 85.051128779806604
                                }
                                // When either zoom key is missing the range defaults to 0..19; a
                                // non-integer value throws and takes the catch path.
                                val maxZoom = metadata["maxzoom"]
                                val minZoom = metadata["minzoom"]
                                if (maxZoom != null && minZoom != null) {
                                    val maxZoomInt = maxZoom.toInt()
                                    val minZoomInt = minZoom.toInt()
                                    // A minimum below 0, or one not below the maximum, replaces
                                    // both values with 0..19. For example, minzoom 14 with maxzoom
                                    // 14 becomes 0..19.
                                    if (minZoomInt < 0 ||
                                        minZoomInt >= maxZoomInt
                                    ) {
                                        source.maxZoom = 19
                                        source.minZoom = 0
                                    } else {
                                        source.maxZoom = maxZoomInt
                                        source.minZoom = minZoomInt
                                    }
                                } else {
                                    source.maxZoom = 19
                                    source.minZoom = 0
                                }
                                source.save(false, false)
                                mainCoroutineScope.launch {
                                    UIUtils.showDefaultToast(R.string.map_source_added)
                                }
                                status.status = DownloadStatus.FINISHED
                                downloadStatusController.downloadUpdated(status)
                                if (!syncable) {
                                    mainCoroutineScope.launch {
                                        Toast.makeText(
                                            app,
                                            app.getString(R.string.import_not_syncable, filename),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            } else {
                                mainCoroutineScope.launch {
                                    UIUtils.showDefaultToast(R.string.import_error_invalid_tile_format)
                                }
                                status.status = DownloadStatus.ERROR
                                status.description =
                                    app.getString(R.string.import_error_invalid_tile_format)
                                downloadStatusController.downloadUpdated(status)
                                source.delete(false)
                            }
                        }
                    }
                } catch (e: Exception) {
                    logger.error("Error importing MBTiles file", e)
                    mainCoroutineScope.launch {
                        UIUtils.showDefaultToast(R.string.error_importing_mbtiles)
                    }
                    status.status = DownloadStatus.ERROR
                    downloadStatusController.downloadUpdated(status)
                    source.delete(false)
                }
            }
        } else if (fileType === FileType.TILEJSON || fileType === FileType.JSON) {
            val status: DownloadStatus =
                createImportStatus(R.string.importing_tilejson_status, filename, "tilejsonimport")
            // This stays 1 unless the file parses to a non-null TileJSON and toMapSource returns
            // without throwing. The value is passed straight to publishStatusForeground, which
            // maps 0 to FINISHED and anything else to ERROR.
            var failures = 1
            try {
                val tileJSON = TileJSON.fromFile(filename, fis)
                if (tileJSON != null) {
                    tileJSON.toMapSource(true)
                    failures = 0
                }
            } catch (e: Exception) {
                logger.error("Error importing file", e)
            }
            mainCoroutineScope.launch {
                publishStatusForeground(status, failures)
            }
        } else if (fileType === FileType.TIF) {
            // Same premium gate as MBTiles: only a toast, no status entry.
            if (!subscriptionController.hasPremiumPrivileges) {
                mainCoroutineScope.launch {
                    Toast.makeText(app, R.string.import_requires_premium, Toast.LENGTH_LONG).show()
                }
            } else {
                val status: DownloadStatus =
                    createImportStatus(R.string.importing_tif_status, filename, "tifimport")
                val source = MapSource()
                source.dataFileType = MapSource.DataFileType.TIF
                // The TIF source sets reversedYAxis to false explicitly, unlike the MBTiles
                // source.
                source.reversedYAxis = false
                source.imported = true
                val destination = source.getDataFilePath()
                // With no destination only a toast is shown and nothing is copied.
                if (destination == null) {
                    logger.error("destination file unavailable")
                    mainCoroutineScope.launch {
                        UIUtils.showDefaultToast(R.string.error_import_tif)
                    }
                } else {
                    if (destination.exists()) {
                        destination.delete()
                    }
                    try {
                        // A failed copy reports ERROR, deletes the source and returns from
                        // importFile at once.
                        FileOutputStream(destination).use { output -> org.apache.commons.io.IOUtils.copy(fis, output) }
                    } catch (e: Exception) {
                        logger.error("Error importing tif file", e)
                        mainCoroutineScope.launch {
                            UIUtils.showDefaultToast(R.string.error_import_tif)
                        }
                        status.status = DownloadStatus.ERROR
                        downloadStatusController.downloadUpdated(status)
                        source.delete(false)
                        return
                    }
                    // The cap is 1 048 576 KB, with the same truncating division as the MBTiles
                    // check.
                    if (destination.length() / 1024 > GEOTIF_MAX_IMPORT_SIZE_KB) {
                        mainCoroutineScope.launch {
                            Toast.makeText(app, R.string.error_tif_too_big, Toast.LENGTH_LONG).show()
                        }
                        status.status = DownloadStatus.ERROR
                        status.description = String.format(
                            app.getString(R.string.import_error_invalid_file_size),
                            UnitUtils.getFileSizeString(GEOTIF_MAX_IMPORT_SIZE_KB)
                        )
                        downloadStatusController.downloadUpdated(status)
                        source.delete(false)
                    } else {

                        // The syncable threshold is shared with MBTiles, 102 400 KB.
                        val syncable = destination.length() / 1024 <= MBTILES_MAX_SYNC_SIZE_KB
                        source.title = FilenameUtils.getBaseName(filename)
                        source.sourceKey = source.guid ?: ""
                        source.dirty = true
                        source.dataFileDirty = true
                        source.localFileName = destination.name
                        source.tileUrl = null
                        source.maxDownload = 0
                        source.userAdded = true

                        // RasterReader opens the copied file; when it is ready, its dataset bounds
                        // and zoom range fill the source, with any missing bound part set to 0.0.
                        // deinitialize is called on both the ready and the not-ready path.
                        val reader = RasterReader(tileUtil, destination.path)
                        reader.initialize()
                        if (reader.isReady) {
                            val bounds = reader.getDataSetBounds()
                            source.neLat = bounds?.getNortheast()?.latitude() ?: 0.0
                            source.neLon = bounds?.getNortheast()?.longitude() ?: 0.0
                            source.swLat = bounds?.getSouthwest()?.latitude() ?: 0.0
                            source.swLon = bounds?.getSouthwest()?.longitude() ?: 0.0
                            source.minZoom = reader.getMinZoom()
                            source.maxZoom = reader.getMaxZoom()
                            // Unlike the MBTiles branch, the source is saved with its first flag
                            // true.
                            source.save(true, false)

                            reader.deinitialize()
                            mainCoroutineScope.launch {
                                UIUtils.showDefaultToast(R.string.map_source_added)
                            }
                            status.status = DownloadStatus.FINISHED
                            downloadStatusController.downloadUpdated(status)
                            if (!syncable) {
                                mainCoroutineScope.launch {
                                    Toast.makeText(
                                        app,
                                        app.getString(R.string.import_not_syncable, filename),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } else {
                            mainCoroutineScope.launch {
                                UIUtils.showDefaultToast(R.string.error_import_tif)
                            }
                            reader.deinitialize()
                            status.status = DownloadStatus.ERROR
                            downloadStatusController.downloadUpdated(status)
                            source.delete(false)
                        }
                    }
                }
            }
        } else {
            // A type that neither the extension nor the MIME type resolved to a handled FileType
            // only gets the generic error toast; the stream is not read.
            mainCoroutineScope.launch {
                UIUtils.showDefaultToast(R.string.error_import)
            }
        }
    }

    /**
     * The same counts appear in the GPX abort log message above.
     */
    object Limit {
        const val TRACKS = 1000
        const val WAYPOINTS = 10000
    }

    companion object {

        const val READ_REQUEST_CODE = 42

        /**
         * Sizes are in KB, 102 400 for sync and 4 194 304 for import, compared with
         * destination.length() / 1024.
         */
        const val MBTILES_MAX_SYNC_SIZE_KB: Long = 100L * 1024
        const val MBTILES_MAX_IMPORT_SIZE_KB: Long = 4L * 1024 * 1024

        /**
         * The GeoTIFF import cap is 1 048 576 KB, compared the same way.
         */
        const val GEOTIF_MAX_IMPORT_SIZE_KB: Long = 1024L * 1024

        /**
         * Holds both bare extensions and MIME strings, since the MBTiles "format" metadata value
         * is compared against it unchanged.
         */
        private val imageFormats: HashSet<String> =
            HashSet(setOf("png", "jpg", "jpeg", "image/png", "image/jpeg"))
    }
}
