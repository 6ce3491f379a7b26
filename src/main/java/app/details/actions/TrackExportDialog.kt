/*
 * Supplies the Track-specific parts of ExportDialog: the format list resource, lookup into
 * TrackExportFormat by index, name and type labels, file creation and a mapping to
 * ExportObject.Format. Items that are not Track objects get null name, type and export list.
 */
package app.details.actions

import android.app.Activity
import app.data.Track
import app.export.ExportFormat
import app.export.TrackExportFormat
import app.export.TrackExportSource
import app.export.ExportUtils
import com.amplitude.ampli.ExportObject
import com.dalsatix.android.gaiagps.pro.R

open class TrackExportDialog(activity: Activity) : ExportDialog(activity) {
    override val title = "Export Track Dialog"
    override val formatsArrayRes = R.array.track_export_formats

    /**
     * An index at or past the enum's size throws ArrayIndexOutOfBoundsException.
     */
    final override fun getFormatByIndex(index: Int) = TrackExportFormat.values()[index]

    final override fun getItemName(detailItem: Any) = (detailItem as? Track)?.name

    /**
     * Polygon is tested before route, so a track that is both is labeled area.
     */
    final override fun getItemType(detailItem: Any) =
        when {
            (detailItem as? Track)?.isPolygon() == true -> "area"
            (detailItem as? Track)?.isRoute() == true -> "route"
            (detailItem as? Track) != null -> "track"
            else -> null
        }

    final override fun getExportItems(
        detailItem: Any,
        format: ExportFormat,
    ): List<ExportObject?>? {
        // A mismatched item or format yields null; otherwise the result is a one-element list
        // holding the file written under the track's name with the format's extension.
        if (detailItem !is Track || format !is TrackExportFormat) return null

        return listOf(
            ExportUtils.writeExportFile(
                detailItem.name,
                format.format().fileExtension,
                TrackExportSource(format, detailItem, 1),
            ),
        )
    }

    final override fun toAmpliFormat(format: ExportFormat) =
        when (format) {
            TrackExportFormat.KML -> ExportObject.Format.KML
            TrackExportFormat.GPX -> ExportObject.Format.GPX
            // Any other TrackExportFormat maps to null.
            TrackExportFormat.CSV -> ExportObject.Format.CSV
            else -> null
        }
}
