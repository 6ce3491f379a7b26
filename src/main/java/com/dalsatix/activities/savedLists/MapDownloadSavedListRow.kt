/*
 * Binds one map download row: its title, a summary naming the map sources and tile count, an icon,
 * and a text color that shows whether downloading has finished.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.view.View

import com.dalsatix.R
import com.dalsatix.maps.MapDownload
import com.dalsatix.uiUtil.SavedListRow
import com.dalsatix.uiUtil.UIUtils

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class MapDownloadSavedListRow
@AssistedInject
constructor(@Assisted view: View) : SavedListRow(view) {
  var mapId: Long = 0

  override fun bindView(view: View, context: Context, cursor: Cursor) {
    val download = MapDownload(cursor)
    mapId = download.id
    setTitle(download.name)
    val layeredMapDownloads = download.getLayeredMaps()
    var download_complete: Boolean
    // A single layer uses the download's own source and completion state. Several layers are
    // merged; for example, A (100 tiles) and B (50) give "A, B - 150 tiles", with the icon of the
    // first layer that has a source. An empty list yields " - 0 tiles" and counts as complete.
    if (layeredMapDownloads.size == 1) {
      val mapSource = download.mapSource
      if (mapSource != null) {
        setSummary(mapSource.title + " - " + download.tileCount + " tiles")
        // While the row is checked, a check mark replaces the map icon.
        if (!isChecked) {
          setIconUrl(mapSource.iconUrl, mapSource.iconResId)
        } else {
          setIcon(R.drawable.check_small)
        }
      } else {
        setSummary("Map source not found")
      }
      download_complete = download.downloadComplete
    } else {
      var mapLayers = StringBuilder()
      var total = 0L
      download_complete = true
      var defaultMapSet = false
      for (layerMap in layeredMapDownloads) {
        val layeredMapSource = layerMap.mapSource
        // Layers without a source are skipped, so they affect neither the summary, the total nor
        // the completion state.
        if (layeredMapSource == null) {
          continue
        }
        download_complete = download_complete && layerMap.downloadComplete
        if (mapLayers.isNotEmpty()) mapLayers.append(", ")
        mapLayers.append(layeredMapSource.title)
        total += layerMap.tileCount
        if (!defaultMapSet) {
          if (!isChecked) {
            setIconUrl(layeredMapSource.iconUrl, layeredMapSource.iconResId)
          } else {
            setIcon(R.drawable.check_small)
          }
          defaultMapSet = true
        }
      }
      setSummary("$mapLayers - $total tiles")
    }
    // An incomplete download, or any incomplete layer, gets the tertiary text color for both title
    // and summary.
    val titleColor =
        UIUtils.getThemedColor(
            context,
            if (download_complete) android.R.attr.textColorPrimary
            else android.R.attr.textColorTertiary)
    setTitleTextColor(titleColor)
    setSummaryTextColor(titleColor)
  }

  override fun clearView(view: View?) {
    super.clearView(view)
    setTitle(null)
    setSummary(null)
    setIcon(null)
  }
}
