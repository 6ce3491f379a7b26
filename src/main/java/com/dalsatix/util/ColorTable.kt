package com.dalsatix.util

import android.graphics.Color
import org.gdal.gdal.ColorTable

/**
 * Color.valueOf reads the table entry as a packed ARGB color int.
 */
fun ColorTable.getColorEntryRGB(entry: Int): Color {
    return Color.valueOf(this.GetColorEntry(entry).rgb)
}
