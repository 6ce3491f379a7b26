/*
 * Track export formats, each holding one writer created once; the CSV writer is set to TRACK_DATA,
 * so its output follows the track content type.
 */
package com.dalsatix.export

import com.dalsatix.export.format.CsvFormatWriter
import com.dalsatix.export.format.GeodataFormatWriter
import com.dalsatix.export.format.GpxFormatWriter
import com.dalsatix.export.format.KmlFormatWriter

@Suppress("Unused")
enum class TrackFileFormat(override val writer: GeodataFormatWriter) : ExportFileFormat {
    GPX(GpxFormatWriter()),
    KML(KmlFormatWriter()),
    CSV(CsvFormatWriter(CsvFormatWriter.CsvContentType.TRACK_DATA))
}
