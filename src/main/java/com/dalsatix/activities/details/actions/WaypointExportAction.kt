/*
 * Adds the waypoint-specific steps to the shared export action: the formats list, the
 * ordinal-to-format lookup, the analytics mapping and the file writing. The class is open so
 * PhotoExportAction can reuse it while swapping the item lookups and the writing. Any format other
 * than KML, GPX or CSV has no analytics format.
 */
package com.dalsatix.activities.details.actions

import android.app.Activity
import com.dalsatix.R
import com.dalsatix.export.ExportFileFormat
import com.dalsatix.export.ExportFileWriter
import com.dalsatix.export.WaypointFileFormat
import com.dalsatix.locations.Waypoint
import java.io.File
import ly.iterative.itly.ExportObject

open class WaypointExportAction(activity: Activity) : ExportAction(activity) {

    private val formatsArrayResId = R.array.waypoint_export_formats
    private val screenName = "Export Waypoint Dialog"

    override fun getAnalyticsFormat(format: ExportFileFormat): ExportObject.Format? {
        return when (format) {
            WaypointFileFormat.KML -> ExportObject.Format.KML
            WaypointFileFormat.GPX -> ExportObject.Format.GPX
            WaypointFileFormat.CSV -> ExportObject.Format.CSV
            else -> null
        }
    }

    override fun getAnalyticsScreenName(): String {
        return screenName
    }

    /**
     * The ordinal indexes WaypointFileFormat.values(), so the waypoint formats array must follow
     * the enum order. An out-of-range ordinal throws ArrayIndexOutOfBoundsException.
     */
    override fun getExportFormat(ordinal: Int): ExportFileFormat {
        return WaypointFileFormat.values()[ordinal]
    }

    override fun getExportFormatsArrayResId(): Int {
        return formatsArrayResId
    }

    override fun getItemName(detailItem: Any): String? = (detailItem as? Waypoint)?.name

    override fun getItemType(detailItem: Any): String? = (detailItem as? Waypoint)?.objectType

    /**
     * A single waypoint is passed as a one-element list to writeWaypoints. Returns null unless
     * both the item and the format match their waypoint types.
     */
    override fun writeFiles(detailItem: Any, format: ExportFileFormat): List<File>? {
        if (detailItem is Waypoint && format is WaypointFileFormat) {
            return ExportFileWriter().writeWaypoints(listOf(detailItem), format)
        }
        return null
    }
}
