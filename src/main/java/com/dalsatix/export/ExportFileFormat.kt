/*
 * Lets each export format enum take its file extension and MIME type from its writer.
 */
package com.dalsatix.export

import com.dalsatix.export.format.GeodataFormatWriter

@Suppress("Unused")
interface ExportFileFormat {
    val writer: GeodataFormatWriter

    val fileExtension: String
        get() = writer.fileExtension

    val mimeType: String
        get() = writer.mimeType
}
