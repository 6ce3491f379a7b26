/*
 * Binds a tracks cursor to list rows. Each constructor injects the dependencies from the main
 * activity subcomponent, and setColumns finds the _id column. Rows come from the track row factory
 * with the current color picker setting applied. A row's menu choice loads the full track by the
 * row's id and hands it to the shared option handler, while getRealItem builds a Track directly
 * from the cursor at a position.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import android.view.MenuItem
import android.view.View

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.uiUtil.SavedListRow

import javax.inject.Inject

class TrackSavedListAdapter : BaseSavedListAdapter<Track> {
    constructor(context: Context?, cursor: Cursor?) : super(context, cursor) {
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    constructor(
        context: Context?,
        cursor: Cursor?,
        listViewReload: FolderUtil.ListViewReload?
    ) : super(context, cursor, listViewReload) {
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    /**
     * Stays 0 until setColumns receives a cursor.
     */
    private var idColumn = 0

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var trackSavedListRowFactory: TrackSavedListRowFactory

    /**
     * Whether rows created by this adapter have their color picker enabled.
     */
    var isColorPickerEnabled = true

    public override fun setColumns(cursor: Cursor?) {
        super.setColumns(cursor)
        if (cursor != null) {
            idColumn = cursor.getColumnIndexOrThrow(BaseColumns._ID)
        }
    }

    public override fun getObjectType(): String {
        return "track"
    }

    public override fun getObjectIdFromCursor(cursor: Cursor): Long {
        return cursor.getLong(idColumn)
    }

    public override fun rowLayout(): Int {
        return R.layout.list_item_track
    }

    public override fun savedListRow(view: View): SavedListRow {
        val row = trackSavedListRowFactory.create(view)
        // The flag is read only when a row is created, so changing isColorPickerEnabled later
        // affects only rows made after the change.
        row.setColorPickerEnabled(isColorPickerEnabled)
        return row
    }

    public override fun onRowOptionSelected(menuItem: MenuItem, row: SavedListRow) {
        // The cast holds because savedListRow only creates track rows.
        val trackRow = row as TrackSavedListRow
        handleOnRowOptionSelected(
            menuItem,
            1,
            locationsProviderUtils.getTrack(trackRow.trackId)
        )
    }

    /**
     * Relies on getItem returning the cursor already moved to the position. Track is then read
     * from that cursor's current row.
     */
    public override fun getRealItem(position: Int): Track {
        val c = getItem(position) as Cursor
        return Track(c)
    }
}
