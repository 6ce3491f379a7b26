/*
 * Export entry for a single photo. It reuses WaypointExportDialog's format list and mapping, and
 * exports the photo's related waypoint in the chosen PhotoExportFormat.
 */
package app.details.actions

import androidx.fragment.app.FragmentActivity
import app.data.Photo
import app.export.ExportFormat
import app.export.ExportUtils
import app.export.PhotoExportFormat
import java.io.File

class PhotoExportDialog(activity: FragmentActivity) : WaypointExportDialog(activity) {

    override val logName: String = "Export Photo Dialog"

    override fun getItemName(detailItem: Any): String? = (detailItem as? Photo)?.title

    override fun getItemType(detailItem: Any): String? = (detailItem as? Photo)?.let {
        "photo"
    }

    override fun getExportItems(detailItem: Any, format: ExportFormat): List<File>? {
        // An item that is not a Photo, or a format that is not a PhotoExportFormat, yields null,
        // which the base class reports as a failed export.
        return (detailItem as? Photo)?.let { photo ->
            (format as? PhotoExportFormat)?.let { exportFormat ->
                ExportUtils.exportWaypoints(listOf(photo.relatedWaypoint), exportFormat)
            }
        }
    }
}
