/*
 * Supplies the Waypoint parts of ExportDialog, using PhotoExportFormat for format lookup and
 * handing the single waypoint to ExportUtils.exportWaypoints as a one-item list. Name, type and
 * export list are null for anything that is not a Waypoint.
 */
package app.details.actions

import android.app.Activity
import app.export.ExportFormat
import app.export.PhotoExportFormat
import app.export.ExportUtils
import com.amplitude.ampli.ExportObject
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint

open class WaypointExportDialog(activity: Activity) : ExportDialog(activity) {
    override val title = "Export Waypoint Dialog"
    final override val formatsArrayRes = R.array.waypoint_export_formats

    /**
     * Indexes PhotoExportFormat; an index at or past its size throws
     * ArrayIndexOutOfBoundsException.
     */
    final override fun getFormatByIndex(index: Int) = PhotoExportFormat.values()[index]

    override fun getItemName(detailItem: Any) = (detailItem as? Waypoint)?.name

    /**
     * Yields "waypoint" for any Waypoint and null otherwise.
     */
    override fun getItemType(detailItem: Any) = (detailItem as? Waypoint)?.let { "waypoint" }

    override fun getExportItems(
        detailItem: Any,
        format: ExportFormat,
    ): List<ExportObject?>? {
        // Unlike the track dialog, the returned list comes straight from exportWaypoints.
        if (detailItem !is Waypoint || format !is PhotoExportFormat) return null
        return ExportUtils.exportWaypoints(listOf(detailItem), format)
    }

    final override fun toAmpliFormat(format: ExportFormat) =
        when (format) {
            PhotoExportFormat.KML -> ExportObject.Format.KML
            PhotoExportFormat.GPX -> ExportObject.Format.GPX
            // Any other PhotoExportFormat maps to null.
            PhotoExportFormat.CSV -> ExportObject.Format.CSV
            else -> null
        }
}
