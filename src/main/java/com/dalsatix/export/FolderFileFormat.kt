/*
 * Folder export offers GPX and KML, and each constant holds one writer that is created once and
 * then shared.
 */
package com.dalsatix.export

import com.dalsatix.export.format.GeodataFormatWriter
import com.dalsatix.export.format.GpxFormatWriter
import com.dalsatix.export.format.KmlFormatWriter

@Suppress("Unused")
enum class FolderFileFormat(override val writer: GeodataFormatWriter) : ExportFileFormat {
    GPX(GpxFormatWriter()),
    KML(KmlFormatWriter()),
}
