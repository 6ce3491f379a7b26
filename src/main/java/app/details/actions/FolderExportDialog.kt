/*
 * Export entry for folders. It lists the folder formats and maps each list index to a
 * VectorExportFormat constant. The exported items are the photo files of the folder's waypoints
 * followed by one file holding the whole folder in the chosen format. Analytics report only KML
 * and GPX.
 */
package app.details.actions

import androidx.fragment.app.FragmentActivity
import app.export.ExportFormat
import app.export.ExportUtils
import app.export.TrackExportSource
import app.export.VectorExportFormat
import com.amplitude.ampli.ExportObject
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import java.io.File
import java.util.stream.Collectors

class FolderExportDialog(activity: FragmentActivity) : ExportDialog(activity) {

    override val logName: String = "Export Folder Dialog"
    override val formatsArrayRes: Int = R.array.folder_export_formats

    override fun toAmpliFormat(format: ExportFormat): ExportObject.Format? {
        return when (format) {
            VectorExportFormat.KML -> ExportObject.Format.KML
            VectorExportFormat.GPX -> ExportObject.Format.GPX
            else -> null
        }
    }

    override fun getFormatByIndex(index: Int): ExportFormat {
        // Index i of the folder format array must be the i-th VectorExportFormat constant, and an
        // index past the last constant throws.
        return VectorExportFormat.values()[index]
    }

    override fun getItemName(detailItem: Any): String? = (detailItem as? Folder)?.name

    override fun getItemType(detailItem: Any): String? = (detailItem as? Folder)?.let {
        "folder"
    }

    override fun getExportItems(detailItem: Any, format: ExportFormat): List<File>? {
        // An item that is not a Folder, or a format that is not a VectorExportFormat, yields null,
        // which the base class reports as a failed export.
        return (detailItem as? Folder)?.let { folder ->
            (format as? VectorExportFormat)?.let { exportFormat ->
                val filesToShare: MutableList<File> =
                        folder.waypoints.stream()
                                .filter { it.hasPhotos() }
                                .flatMap { it.photos.stream() }
                                .map { it.file }
                                .collect(Collectors.toList())
                // The file is named after the folder and uses the chosen format's extension.
                filesToShare.add(
                        ExportUtils.writeExportFile(
                                folder.name,
                                exportFormat.fileType.fileExtension,
                                TrackExportSource(exportFormat, folder)
                        )
                )
                filesToShare
            }
        }
    }
}
