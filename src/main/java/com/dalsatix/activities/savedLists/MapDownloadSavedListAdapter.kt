/*
 * Cursor adapter for the saved maps list. It builds rows through the injected row factory and
 * reads ids from the _ID column found in setColumns. Row menu choices go to the shared handler
 * with related type 3 and a freshly loaded download.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import android.view.MenuItem
import android.view.View

import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.uiUtil.SavedListRow

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ActivityContext

import javax.inject.Inject

class MapDownloadSavedListAdapter
@AssistedInject
constructor(
    @ActivityContext context: Context,
    @Assisted cursor: Cursor?,
    @Assisted reloader: FolderUtil.ListViewReload?
) : BaseSavedListAdapter<MapDownload>(context, cursor, reloader) {

  // Stays 0 until setColumns receives a non-null cursor, so getObjectIdFromCursor depends on
  // setColumns having run.
  private var idColumnIndex = 0
  @Inject lateinit var mapDownloadSavedListRowFactory: MapDownloadSavedListRowFactory
  @Inject lateinit var mapsProviderUtils: MapsProviderUtils

  override fun getObjectIdFromCursor(cursor: Cursor): Long {
    return cursor.getLong(idColumnIndex)
  }

  override fun getObjectType(): String {
    return "map"
  }

  override fun getRealItem(position: Int): MapDownload {
    // The item at this position is cast to Cursor and read as one MapDownload.
    return MapDownload(getItem(position) as Cursor)
  }

  override fun onRowOptionSelected(menuItem: MenuItem, row: SavedListRow) {
    // Every row given here is cast to MapDownloadSavedListRow. The download is loaded by the row's
    // mapId and can be null.
    val mapRow = row as MapDownloadSavedListRow
    handleOnRowOptionSelected(
        menuItem, 3, mapsProviderUtils.getMapDownload(mapRow.mapId))
  }

  override fun savedListRow(view: View): SavedListRow {
    return mapDownloadSavedListRowFactory.create(view)
  }

  override fun setColumns(cursor: Cursor?) {
    super.setColumns(cursor)
    if (cursor != null) idColumnIndex = cursor.getColumnIndexOrThrow(BaseColumns._ID)
  }

  @AssistedFactory
  interface Factory {
    fun create(
        cursor: Cursor? = null,
        reloader: FolderUtil.ListViewReload? = null
    ): MapDownloadSavedListAdapter
  }
}
