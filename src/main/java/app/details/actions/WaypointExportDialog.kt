package app.details.actions

import android.app.Activity
import com.dalsatix.export.ExportFileFormat
import com.dalsatix.export.WaypointFileFormat
import app.export.ExportUtils
import com.amplitude.ampli.ExportObject
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import java.io.File

open class WaypointExportDialog(activity: Activity) : ExportDialog(activity) {
    override val logName = "Export Waypoint Dialog"
    final override val formatsArrayRes = R.array.waypoint_export_formats

    /**
     * Waypoint formats come from WaypointFileFormat ordinals, so an out-of-range index throws.
     */
    final override fun getFormatByIndex(index: Int) = WaypointFileFormat.values()[index]

    override fun getItemName(detailItem: Any) = (detailItem as? Waypoint)?.name

    /**
     * Any Waypoint gives "waypoint", and anything else gives null.
     */
    override fun getItemType(detailItem: Any) = (detailItem as? Waypoint)?.let { "waypoint" }

    override fun getExportItems(
        detailItem: Any,
        format: ExportFileFormat,
    ): List<File?>? {
        // The single waypoint goes through the list-based exportWaypoints. A wrong item or format
        // type yields null.
        if (detailItem !is Waypoint || format !is WaypointFileFormat) return null
        return ExportUtils.exportWaypoints(listOf(detailItem), format)
    }

    final override fun toAmpliFormat(format: ExportFileFormat) =
        when (format) {
            WaypointFileFormat.KML -> ExportObject.Format.KML
            WaypointFileFormat.GPX -> ExportObject.Format.GPX
            WaypointFileFormat.CSV -> ExportObject.Format.CSV
            else -> null
        }
}
