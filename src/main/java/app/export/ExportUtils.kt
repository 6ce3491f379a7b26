/*
 * Writes export data into a uniquely named file in an "exports" folder under the app cache
 * directory, and builds the file list for a waypoint export. writeExportFile first makes sure the
 * cache and export directories exist as directories, replacing any plain file in the way. It then
 * picks a name through StorageManager2 while holding a lock, and streams the writer's output into
 * the file. exportWaypoints gathers files from the waypoints through a stream pipeline, then
 * appends one more file written from a TrackExportSource.
 */
package app.export

import app.io.OutputStreamConsumer
import app.util3.LogSetup
import app.util3.StorageManager2
import com.dalsatix.MapApplication
import com.dalsatix.locations.Waypoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.stream.Collectors
import mapsource.slider.MapSourceMapper
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import search.convert.ValidityPredicate

object ExportUtils {
    init {
        // Touch LogSetup so it is initialized before the logger is created
        LogSetup.configured
    }

    private val log: Logger =
        LoggerFactory.getLogger(ExportUtils::class.java)

    /**
     * Writes through `writer` into a uniquely named file under the cache "exports" directory.
     * Returns null if the directory or a name can't be had. If writing throws IOException, the
     * error is logged, the partial file is deleted and null is returned.
     */
    fun writeExportFile(
        name: String?,
        extension: String?,
        writer: OutputStreamConsumer?
    ): File? {
        var file: File? = null
        MapApplication.getInstance()!!.getStorageManager()
        val storageLog: Logger = StorageManager2.log
        val cacheDir: File? = StorageManager2.context.getCacheDir()
        // Stays null when the cache dir is missing or can't be made, and the null check below then
        // skips both naming and writing.
        var exportDir: File?
        if (cacheDir == null) {
            storageLog.error("getCacheDir returned null, that should not happen")
            exportDir = null
        } else {
            // Recreate the cache dir if it is missing or is a plain file
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            } else if (cacheDir.exists() && cacheDir.isFile()) {
                cacheDir.delete()
                cacheDir.mkdirs()
            }
            // mkdirs results are never checked, so the directory is tested again here after the
            // attempts above.
            if (cacheDir.exists() && cacheDir.isDirectory()) {
                exportDir = File(cacheDir, "exports")
                // A plain file called "exports" is deleted and replaced by a directory, as was
                // done for the cache dir.
                if (exportDir.exists() && exportDir.isFile()) {
                    exportDir.delete()
                    exportDir.mkdirs()
                }
                if (!exportDir.exists()) {
                    exportDir.mkdirs()
                }
            } else {
                storageLog.error(
                    "App dir (" + cacheDir.getAbsolutePath() +
                        ") does not exist and could not be created, cannot get subdir"
                )
                exportDir = null
            }
        }
        if (exportDir != null) {
            // The name lookup holds the lock on StorageManager2's class object, so it can't
            // overlap other code that locks the same object.
            val fileName: String? = synchronized(StorageManager2::class.java) {
                StorageManager2.getUniqueFileName(
                    exportDir,
                    name,
                    extension,
                    0
                )
            }
            if (fileName != null) {
                log.info("Writing export file to: " + fileName)
                file = File(exportDir, fileName)
            } else {
                log.error("Unable to get a unique filename for null filename")
            }
        } else {
            log.info("Could not create export directory.")
        }

        // Runs only when a name was found, and writer must be non-null here. `use` closes the
        // stream even when accept throws.
        file?.let {
            try {
                FileOutputStream(it).use { out ->
                    writer!!.accept(out)
                }
            } catch (e: IOException) {
                log.error("Caught exception while writing export file.", e)
                // The half-written file is deleted and null is returned, so the caller gets no
                // partial export.
                it.delete()
                file = null
            }
        }
        return file
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns the files collected from the
     * waypoints plus the written export file. That last entry is null when writing failed, so the
     * list may hold a null. format must be non-null.
     */
    fun exportWaypoints(
        waypoints: List<Waypoint?>?,
        format: PhotoExportFormat?
    ): MutableList<File?>? {
        if (waypoints == null || waypoints.isEmpty()) {
            return null
        }
        // Keeps only the waypoints that pass the predicate, expands each one into zero or more
        // items, and maps each item to a File.
        val files: MutableList<File?> = waypoints.stream()
            .filter(ValidityPredicate(5))
            .flatMap(MapSourceMapper(26))
            .map(MapSourceMapper(25))
            .collect(Collectors.toList<File?>())


        // With one waypoint its name is used, and that waypoint must be non-null. Otherwise the
        // name is based on the time, e.g. three waypoints at 1700000000000 ms give
        // "Waypoints-1700000000000".
        val basename = if (waypoints.size == 1) waypoints.get(0)!!.getName()
        else "Waypoints-" + System.currentTimeMillis()

        val trackExportSource = TrackExportSource(format, waypoints, 2)

        val waypointExport = writeExportFile(basename, format!!.getFileFormat()!!.getFileExtension(), 
            trackExportSource)
            
        // Added even when null, which happens when the directory, the name or the write failed.
        files.add(waypointExport)

        return files
    }
}
