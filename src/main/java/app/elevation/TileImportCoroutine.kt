/*
 * Provides two suspending helpers: one loads a batch of map tiles concurrently and merges their
 * feature lists, and the other copies an imported TIF stream into a new map source's local file
 * and registers it. TileLoader calls loadBatch once per zoom level. importTif checks premium
 * status, copies the stream, enforces a size limit, reads bounds and zoom range from the copied
 * file, uploads the source and reports import progress. Every user-facing feedback or warning task
 * runs on the controller's main dispatcher.
 */
package app.elevation

import app.maptile.MapTile
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceType
import com.dalsatix.maps.TileCache
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.util3.FileSizeFormatter
import app.util3.ImportFeedbackTask
import app.util3.TileSourceImpl
import app.util3.SyncWarningTask
import app.util3.MapImportController
import app.util.MimeTypes
import app.util.IoStreams

/**
 * Coroutine helper class for tile import operations.
 */
internal class TileImportCoroutine {

    /**
     * Loads a batch of tiles asynchronously.
     *
     * @param batchTiles List of tiles to load
     * @param mapSource The map source for tile data
     * @param tileSource Tile cache for single tile access
     * @param tileLoader The TileLoader instance for tile loading helpers
     * @param zoom Current zoom level
     * @param isVectorTile Flag shared by every tile load
     * @return List of features from all tiles in the batch
     */
    suspend fun loadBatch(
        batchTiles: List<MapTile>,
        mapSource: MapSource,
        tileSource: TileCache?,
        tileLoader: TileLoader,
        zoom: Int,
        isVectorTile: Ref.BooleanRef,
    ): List<Any> = coroutineScope {
        // Load all tiles of the batch in parallel
        batchTiles
            .map { tile ->
                async(Dispatchers.IO) {
                    // Each tile gets its own coroutine on the IO dispatcher, and all of them share
                    // the same isVectorTile reference. awaitAll keeps tile order, null results are
                    // dropped and the per-tile lists are flattened into one. Inside
                    // coroutineScope, a failing load cancels the other loads and the exception
                    // propagates out of loadBatch.
                    tileLoader.loadTile(mapSource, tile, tileSource, zoom, isVectorTile)
                }
            }
            .awaitAll()
            .filterNotNull()
            .flatten()
    }

    /**
     * Imports a .tif file.
     */
    suspend fun importTif(
        importController: MapImportController,
        importKey: String,
        inputStream: InputStream,
    ) {
        // Without premium, feedback code 6 is shown and nothing is created or copied.
        if (!importController.subscriptionController.isPremium) {
            withContext(importController.mainDispatcher, ImportFeedbackTask(importController, null, 6))
            return
        }
        importController.logger.info("Importing tif file")
        // This status is reported only on success or when the file is oversized; earlier failures
        // return without reporting it.
        var importStatus =
            MapImportController.createImportStatus(
                importController,
                importKey,
                "tifimport",
                R.string.importing_tif_status,
            )
        val newSource = MapSource()
        newSource.setDataFileType(MapSourceType.TIF)
        newSource.setReversedYAxis(false)
        newSource.setImported(true)
        // The copy target comes from the new source's local file; when none is available, the
        // import stops with feedback before the stream is read.
        var destinationFile = newSource.getLocalFile()
        if (destinationFile == null) {
            importController.logger.error("destination file unavailable")
            withContext(importController.mainDispatcher, ImportFeedbackTask(importController, null, 7))
            return
        }
        if (destinationFile.exists()) {
            destinationFile.delete()
        }
        importController.logger.debug(
            "Copying tif file to {}",
            destinationFile.getAbsolutePath(),
        )
        try {
            FileOutputStream(destinationFile).use { fileOutputStream ->
                IoStreams.copy(inputStream, fileOutputStream)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine ends instead of being reported as
            // a failed import.
            if (e is CancellationException) throw e
            importController.logger.error("Error importing tif file", e)
            withContext(importController.mainDispatcher, ImportFeedbackTask(importController, null, 8))
            return
        }
        // Sizes in KB: up to 1 GB is imported, above 100 MB a warning follows
        val finalSizeKB = destinationFile.length() / 1024
        // Integer division rounds down. For example, a 200 MB file is 204800 KB, so it passes this
        // check and later triggers the size warning because it exceeds 102400.
        if (finalSizeKB <= 1048576L) {
            val sizeTooLarge = destinationFile.length() / 1024 > 102400L
            newSource.setTitle(
                MimeTypes.fromName(importKey),
            )
            newSource.setUniqueTileCacheKey(newSource.getRemoteId() ?: "")
            newSource.setDirty(true)
            newSource.setLocalFileDirty(true)
            newSource.setLocalFileName(destinationFile.getName())
            newSource.setTileUrl(null)
            newSource.setMaxDownload(0)
            newSource.setUserAdded(true)
            val reader = TileSourceImpl(importController.tileUtil, destinationFile.getPath())
            reader.initialize()
            // Only a readable file gets bounds and a zoom range; any missing bounds corner falls
            // back to 0.0 before the source is uploaded.
            if (reader.isReady) {
                val bounds = reader.getBounds()
                newSource.setNeLat((bounds?.northeast?.latitude()) ?: 0.0)
                newSource.setNeLon((bounds?.northeast?.longitude()) ?: 0.0)
                newSource.setSwLat((bounds?.southwest?.latitude()) ?: 0.0)
                newSource.setSwLon((bounds?.southwest?.longitude()) ?: 0.0)
                newSource.setMinZoom(reader.getMinZoom())
                newSource.setMaxZoom(reader.getMaxZoom())
                newSource.uploadChanges(true, false)
                reader.deinitialize()
                withContext(importController.mainDispatcher, ImportFeedbackTask(importController, null, 5))
            } else {
                // For an unreadable file, feedback is shown and the reader is released before
                // returning, so the status is never reported.
                withContext(importController.mainDispatcher, ImportFeedbackTask(importController, null, 10))
                reader.deinitialize()
                return
            }
            // Progress 3 is reported only after a successful read, and the large-file warning
            // follows that report.
            importStatus.progress = 3
            importController.getDownloadStatusController().report(importStatus)
            if (sizeTooLarge) {
                withContext(importController.mainDispatcher, SyncWarningTask(importController, importKey, null, 1))
            }
            return
        }
        // Files over the 1 GB limit end here. Feedback is shown, and the status carries progress 4
        // with a message naming the limit as formatted by FileSizeFormatter.
        withContext(importController.mainDispatcher, ImportFeedbackTask(importController, null, 9))
        importStatus.progress = 4
        importStatus.displayName =
            String.format(
                importController.context.getString(R.string.import_error_invalid_file_size),
                FileSizeFormatter.formatFileSize(1048576L),
            )
        importController.getDownloadStatusController().report(importStatus)
        newSource.setSyncAll(false)
    }
}
