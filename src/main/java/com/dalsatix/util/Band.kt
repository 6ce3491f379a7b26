/*
 * Builds a multi-line log summary of a GDAL raster band: block size, data type, colour
 * interpretation, description, no-data value, overviews, mask flags, category names and palette
 * entries, in that order. Each section appends to one growing string that the getter returns.
 * Sections with no data add nothing, except the no-data line and the newline after the overview
 * list, which are always written.
 */
package com.dalsatix.util

import org.gdal.gdal.Band
import org.gdal.gdal.gdal
import org.gdal.gdalconst.gdalconstConstants

/**
 * Each read of this property queries the band again and rebuilds the string from scratch.
 */
val Band.logInfo: String
    get() {
        var returnString = ""
        val xBlockSize = GetBlockXSize()
        val yBlockSize = GetBlockYSize()
        val band_type = gdal.GetDataTypeName(GetRasterDataType())
        val colorInterp = GetRasterColorInterpretation()

        // The first line is always present, for example "Block=(256, 256) Type=Byte
        // ColorInterp=1", where the interpretation is printed as its raw integer constant.
        returnString = returnString + "Block=(" + xBlockSize + ", " + yBlockSize + ") Type=" + band_type + " ColorInterp=" + colorInterp + "\n"

        val description = GetDescription()
        if (description != null && description.isNotEmpty()) {
            returnString = "${returnString}  Description: $description\n"
        }

        // This one-slot array is an out-parameter that GetNoDataValue fills, and its first element
        // is what gets printed.
        val residualMinStatistics = arrayOf<Double?>(0.0)
        GetNoDataValue(residualMinStatistics)
        returnString = returnString + "  NoData Value: ${residualMinStatistics[0]}\n"
        val iOverviewCount = GetOverviewCount()
        if (iOverviewCount > 0) {
            returnString += "  Overviews: "
        }

        // Overview sizes are comma-separated. A null overview still gets its separator but adds no
        // size.
        for (iOverview in 0..<iOverviewCount) {
            if (iOverview >= 1) {
                returnString += ", "
            }

            val poOverview = GetOverview(iOverview)
            if (poOverview != null) {
                returnString += "(${poOverview.xSize}, ${poOverview.ySize})"

                // The marker after a size is "*" when the RESAMPLING item starts with AVERAGE_BIT2
                // and "(null)" for any other value. No marker is added when the item itself is
                // null.
                val pszResampling = poOverview.GetMetadataItem("RESAMPLING", "")
                if (pszResampling != null) {
                    returnString += if (pszResampling.startsWith("AVERAGE_BIT2")) {
                        "*"
                    } else {
                        "(null)"
                    }
                }
                // The overview is deleted only after its size and metadata are read, so nothing
                // after this line may touch it.
                poOverview.delete()
            }
        }

        returnString += "\n"

        if (HasArbitraryOverviews()) {
            returnString += "   Overviews: arbitrary\n"
        }

        val nMaskFlags = GetMaskFlags()
        // Infix and/or bind tighter than ==, so this section runs only when neither the GMF_NODATA
        // nor the GMF_ALL_VALID bit is set. For example, PER_DATASET plus ALPHA enters, while
        // ALL_VALID alone skips it.
        if (gdalconstConstants.GMF_NODATA or gdalconstConstants.GMF_ALL_VALID and nMaskFlags == 0) {
            returnString += "  Mask Flags: "

            if ((nMaskFlags and gdalconstConstants.GMF_PER_DATASET) != 0) {
                returnString += "PER_DATASET "
            }
            if ((nMaskFlags and gdalconstConstants.GMF_ALPHA) != 0) {
                returnString += "ALPHA "
            }
            if ((nMaskFlags and gdalconstConstants.GMF_NODATA) != 0) {
                returnString += "NODATA "
            }
            if ((nMaskFlags and gdalconstConstants.GMF_ALL_VALID) != 0) {
                returnString += "ALL_VALID "
            }
            returnString = "$returnString\n"

            // The mask band's overviews are listed in the same "(x, y)" format, and the mask band
            // is deleted only after all its overviews are read and deleted.
            val hMaskBand = GetMaskBand()
            if (hMaskBand != null) {
                if (hMaskBand.GetOverviewCount() > 0) returnString += "  Overviews of mask band: "
                for (iOverview in 0..<hMaskBand.GetOverviewCount()) {
                    if (iOverview >= 1) {
                        returnString += ", "
                    }
                    val poOverview = hMaskBand.GetOverview(iOverview)
                    if (poOverview != null) {
                        returnString += "(${poOverview.xSize}, ${poOverview.ySize})"

                        val pszResampling = poOverview.GetMetadataItem("RESAMPLING", "")
                        if (pszResampling != null) {
                            returnString += if (pszResampling.startsWith("AVERAGE_BIT2")) {
                                "*"
                            } else {
                                "(null)"
                            }
                        }
                        poOverview.delete()
                    }
                }
                hMaskBand.delete()
            }

            returnString += "\n"
        }

        // The header line appears only for a non-empty array. Each name follows its zero-based
        // index, as "0, water".
        val categoryNames = GetRasterCategoryNames()
        if (categoryNames != null) {
            if (categoryNames.size > 0) {
                returnString += "  Categories:\n"
            }
            for ((index, name) in categoryNames.withIndex()) {
                returnString = "$returnString    $index, $name"
            }
        }

        val colorTable = GetRasterColorTable()
        // Palette entries are printed only when the band is palette-indexed. Each entry is
        // converted to an Android Color by getColorEntryRGB.
        if (colorTable != null && GetRasterColorInterpretation() == gdalconstConstants.GCI_PaletteIndex) {
            returnString = "$returnString  Color table (${gdal.GetPaletteInterpretationName(colorTable.GetPaletteInterpretation())} with ${colorTable.GetCount()} entries)\n:"
            for (nCount in 0..<colorTable.GetCount()) {
                val entry = colorTable.getColorEntryRGB(nCount)
                returnString = "$returnString  $nCount: $entry"
            }
        }

        return returnString
    }
