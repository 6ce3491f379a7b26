package app.details.actions

import android.app.Activity
import com.dalsatix.locations.Track
import com.dalsatix.export.ExportFileFormat
import com.dalsatix.export.TrackFileFormat
import app.export.TrackExportSource
import app.export.ExportUtils
import com.amplitude.ampli.ExportObject
import com.dalsatix.android.gaiagps.pro.R
import java.io.File

open class TrackExportDialog(activity: Activity) : ExportDialog(activity) {
    override val logName = "Export Track Dialog"
    override val formatsArrayRes = R.array.track_export_formats

    /**
     * The index is treated as a TrackFileFormat ordinal, so an index beyond its entries throws
     * ArrayIndexOutOfBoundsException.
     */
    final override fun getFormatByIndex(index: Int) = TrackFileFormat.values()[index]

    final override fun getItemName(detailItem: Any) = (detailItem as? Track)?.getName()

    /**
     * Polygon is checked before route, so a Track matching both reports "area". Any other Track is
     * "track", and a non-Track gives null.
     */
    final override fun getItemType(detailItem: Any) =
        when {
            (detailItem as? Track)?.isPolygon == true -> "area"
            (detailItem as? Track)?.isRoute == true -> "route"
            (detailItem as? Track) != null -> "track"
            else -> null
        }

    final override fun getExportItems(
        detailItem: Any,
        format: ExportFileFormat,
    ): List<File?>? {
        // Returns null rather than an empty list when either argument has the wrong type.
        if (detailItem !is Track || format !is TrackFileFormat) return null

        return listOf(
            ExportUtils.writeExportFile(
                detailItem.getName(),
                format.fileExtension,
                TrackExportSource(format, detailItem, 1),
            ),
        )
    }

    /**
     * Any format other than these three maps to null.
     */
    final override fun toAmpliFormat(format: ExportFileFormat) =
        when (format) {
            TrackFileFormat.KML -> ExportObject.Format.KML
            TrackFileFormat.GPX -> ExportObject.Format.GPX
            TrackFileFormat.CSV -> ExportObject.Format.CSV
            else -> null
        }
}
