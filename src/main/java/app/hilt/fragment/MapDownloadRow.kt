package app.hilt.fragment

import android.content.Context
import android.database.Cursor
import android.view.View
import app.sections.ItemViewHolder
import app.sections.ViewUtils
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapDownload

class MapDownloadRow(view: View?) : ItemViewHolder(view) {
    /**
     * Stored on each bind so the cursor adapter's menu handler can look the download up again.
     */
    var mapId = 0L

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        var allDownloadsComplete = true
        val mapDownload = MapDownload(cursor)
        mapId = mapDownload.id
        setLine1(mapDownload.name)

        var totalTiles = 0L
        val layeredMaps = mapDownload.getLayeredMaps()
        var foundIcon = false
        // With exactly one layered map, the download's own source and tileCount are shown; an
        // empty list falls to the multi-layer branch.
        if (layeredMaps.size == 1) {
            mapDownload.mapSource?.let { source ->
                setLine2("${source.title} - ${mapDownload.tileCount} tiles")
                if (checked) setIconResource(R.drawable.check_small)
                else setIconSource(source.iconResId, source.iconUrl)
            } ?: run {
                // No icon is set on this path.
                setLine2("Map source not found")
            }
            allDownloadsComplete = mapDownload.downloadComplete
        } else {
            val sourceNames = StringBuilder()
            for (layeredMap in layeredMaps) {
                // Layers without a source are skipped and affect neither completeness, the names
                // nor the tile total.
                val source = layeredMap.mapSource ?: continue
                allDownloadsComplete = allDownloadsComplete && layeredMap.downloadComplete
                sourceNames.let {
                    if (it.isNotEmpty()) {
                        it.append(", ")
                    }
                }
                sourceNames.append(source.title)
                totalTiles += layeredMap.tileCount
                if (!foundIcon) {
                    foundIcon = true
                    if (checked) setIconResource(R.drawable.check_small)
                    else setIconSource(source.iconResId, source.iconUrl)
                }
            }
            // For example layers "A" with 100 tiles and "B" with 50 give "A, B - 150 tiles"; if no
            // layer has a source the text is " - 0 tiles".
            setLine2("$sourceNames - $totalTiles tiles")
        }
        val colorAttribute = if (allDownloadsComplete) android.R.attr.textColorPrimary else android.R.attr.textColorTertiary
        val textColor = ViewUtils.resolveThemeColor(context, colorAttribute)
        line1.setTextColor(textColor)
        line2.setTextColor(textColor)
    }
}
