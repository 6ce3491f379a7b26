/*
 * Exports a photo by reusing the waypoint export: the formats list, the format lookup and the
 * analytics mapping are all inherited. Only the screen name, the item lookups and the file writing
 * are replaced.
 */
package com.dalsatix.activities.details.actions

import android.app.Activity
import com.dalsatix.export.ExportFileFormat
import com.dalsatix.export.ExportFileWriter
import com.dalsatix.export.WaypointFileFormat
import com.dalsatix.locations.Photo
import java.io.File

class PhotoExportAction(activity: Activity): WaypointExportAction(activity) {

    private val screenName = "Export Photo Dialog"

    override fun getAnalyticsScreenName(): String {
        return screenName
    }

    override fun getItemName(detailItem: Any): String? {
        return (detailItem as? Photo)?.name
    }

    override fun getItemType(detailItem: Any): String? {
        return (detailItem as? Photo)?.objectType
    }

    /**
     * Wraps the photo's waypoint in a one-element list for writeWaypoints. Returns null for a
     * non-Photo item or a format that is not a WaypointFileFormat.
     */
    override fun writeFiles(detailItem: Any, format: ExportFileFormat): List<File>? {
        if (detailItem is Photo && format is WaypointFileFormat) {
            return ExportFileWriter().writeWaypoints(listOf(detailItem.waypoint), format)
        }
        return null
    }
}
