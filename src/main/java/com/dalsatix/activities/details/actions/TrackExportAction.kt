/*
 * Adds the track-specific steps to the shared export action. A chosen position becomes a
 * TrackFileFormat, KML, GPX and CSV map to analytics formats, and the track is written through
 * ExportFileWriter. The class is open so RouteExportAction can swap the screen name and formats
 * list while keeping the writing.
 */
package com.dalsatix.activities.details.actions

import android.app.Activity
import com.dalsatix.R
import com.dalsatix.export.ExportFileFormat
import com.dalsatix.export.ExportFileWriter
import com.dalsatix.export.TrackFileFormat
import com.dalsatix.locations.Track
import java.io.File
import ly.iterative.itly.ExportObject

open class TrackExportAction(activity: Activity): ExportAction(activity) {

    private val formatsArrayResId = R.array.track_export_formats
    private val screenName = "Export Track Dialog"

    override fun getAnalyticsFormat(format: ExportFileFormat): ExportObject.Format? {
        return when(format) {
            TrackFileFormat.KML -> ExportObject.Format.KML
            TrackFileFormat.GPX -> ExportObject.Format.GPX
            TrackFileFormat.CSV -> ExportObject.Format.CSV
            else -> null
        }
    }

    override fun getAnalyticsScreenName(): String {
        return screenName
    }

    /**
     * Subclasses that supply another formats array still index this enum, so every array must list
     * its entries in TrackFileFormat order.
     */
    override fun getExportFormat(ordinal: Int): ExportFileFormat {
        return TrackFileFormat.values()[ordinal]
    }

    override fun getExportFormatsArrayResId(): Int {
        return formatsArrayResId
    }

    override fun getItemName(detailItem: Any): String? {
        return (detailItem as? Track)?.getName()
    }

    /**
     * The polygon check runs first, so a track that is both a polygon and a route reports "area".
     * A non-Track item falls through to the last branch and yields null.
     */
    override fun getItemType(detailItem: Any): String? {
        return when {
            (detailItem as? Track)?.isPolygon == true -> "area"
            (detailItem as? Track)?.isRoute == true -> "route"
            else -> (detailItem as? Track)?.objectType
        }
    }

    override fun writeFiles(detailItem: Any, format: ExportFileFormat): List<File>? {
        if (detailItem is Track && format is TrackFileFormat) {
            // writeTrack returns a single file, which is wrapped in a one-element list to match
            // the return type. A non-Track item or a non-track format returns null.
            return listOf(ExportFileWriter().writeTrack(detailItem, format))
        }
        return null
    }
}
