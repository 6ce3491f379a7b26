/*
 * Adds the folder-specific steps to the shared export action. A chosen list position becomes a
 * FolderFileFormat, that format is mapped to an analytics format, and the folder is written
 * through ExportFileWriter. If the item is not a Folder, the name, type and file lookups all
 * return null.
 */
package com.dalsatix.activities.details.actions

import android.app.Activity
import com.dalsatix.R
import com.dalsatix.export.ExportFileFormat
import com.dalsatix.export.ExportFileWriter
import com.dalsatix.export.FolderFileFormat
import com.dalsatix.locations.Folder
import java.io.File
import ly.iterative.itly.ExportObject

class FolderExportAction(activity: Activity) : ExportAction(activity) {

    private val formatsArrayResId = R.array.folder_export_formats
    private val screenName = "Export Folder Dialog"

    override fun getAnalyticsFormat(format: ExportFileFormat): ExportObject.Format? {
        return when (format) {
            FolderFileFormat.KML -> ExportObject.Format.KML
            FolderFileFormat.GPX -> ExportObject.Format.GPX
            else -> null
        }
    }

    override fun getAnalyticsScreenName(): String {
        return screenName
    }

    /**
     * The ordinal indexes FolderFileFormat.values(), so the entries in the folder formats array
     * resource must follow the enum's declaration order. For example, ordinal 1 picks the second
     * declared constant, and an ordinal past the end throws ArrayIndexOutOfBoundsException.
     */
    override fun getExportFormat(ordinal: Int): ExportFileFormat {
        return FolderFileFormat.values()[ordinal]
    }

    override fun getExportFormatsArrayResId(): Int {
        return formatsArrayResId
    }

    override fun getItemName(detailItem: Any): String? = (detailItem as? Folder)?.name

    override fun getItemType(detailItem: Any): String? = (detailItem as? Folder)?.objectType

    /**
     * Returns null unless the item is a Folder and the format is a FolderFileFormat, so a
     * TrackFileFormat passed here writes nothing.
     */
    override fun writeFiles(detailItem: Any, format: ExportFileFormat): List<File>? {
        if (detailItem is Folder && format is FolderFileFormat) {
            return ExportFileWriter().writeFolder(detailItem, format)
        }
        return null
    }
}
