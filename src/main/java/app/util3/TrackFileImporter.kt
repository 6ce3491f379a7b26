/*
 * Imports a GPX or KML stream into a folder from a coroutine and reports the outcome to the
 * controller. Each method logs, registers an import status with the controller, runs the matching
 * library importer, turns the result into a status code and hands code and status to
 * runOnMainDispatcher. Code 0 means success and 1 a general failure; only the GPX path uses 2, for
 * an UnsupportedOperationException.
 */
package app.util3

import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import com.dalsatix.locations.io.GpxImporter
import com.dalsatix.locations.io.KmlImporter
import java.io.InputStream
import java.util.concurrent.CancellationException

class TrackFileImporter(
    private val manager: MapImportController,
    private val fileName: String,
    private val stream: InputStream,
    private val folder: Folder
) {
    suspend fun importGpx() {
        var statusCode = 0

        manager.getLogger()
            .info("Importing as gpx")

        val status = manager.createImportStatus(fileName, "gpximport", R.string.importing_gpx_status)

        try {
            GpxImporter.importGpx(fileName, stream, folder)
            manager.getLogger()
                .info("Success importing gpx file")
        } catch (e: UnsupportedOperationException) {
            manager.getLogger().error(
                "Aborted gpx import of file with more than 1000 tracks or 10000 waypoints",
                e
            )
            statusCode = 2
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so the job stops instead of being recorded as a
            // failed import; runOnMainDispatcher is then not called.
            if (e is CancellationException) throw e
            manager.getLogger()
                .error("Error importing gpx file", e)
            statusCode = 1
        }

        manager.runOnMainDispatcher(statusCode, status)
    }

    suspend fun importKml() {
        var statusCode = 0

        manager.getLogger()
            .info("Importing as kml")

        val status = manager.createImportStatus(fileName, "kmlimport", R.string.importing_kml_status)

        try {
            KmlImporter.importKml(fileName, stream, folder)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            manager.getLogger()
                .error("Error importing kmz file", e)
            statusCode = 1
        }

        manager.runOnMainDispatcher(statusCode, status)
    }
}
