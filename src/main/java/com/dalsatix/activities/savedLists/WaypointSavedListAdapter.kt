/*
 * Cursor adapter for waypoint rows. Both constructors inject after super, so the row factory is
 * ready before any row is made. Items are built by wrapping the cursor at a position in a
 * Waypoint. Ids come from the _id column, whose index is cached by setColumns; until that runs
 * with a cursor, index 0 is used.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.view.MenuItem
import android.view.View

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.locations.Waypoint
import com.dalsatix.uiUtil.SavedListRow

import javax.inject.Inject

class WaypointSavedListAdapter: BaseSavedListAdapter<Waypoint> {
    constructor(context: Context?, cursor: Cursor?) : super(context, cursor) {
        inject()
    }

    constructor(context: Context?, cursor: Cursor?, reloader: FolderUtil.ListViewReload?) : super(context, cursor, reloader) {
        inject()
    }

    private fun inject() {
        MapApplication.mainActivitySubcomponent().inject(this)
    }


    @Inject
    lateinit var waypointSavedListRowFactory: WaypointSavedListRowFactory

    override fun savedListRow( view: View): SavedListRow {
        return waypointSavedListRowFactory.create(view)
    }

    override fun onRowOptionSelected(menuItem: MenuItem, row: SavedListRow) {
        // The row must be a WaypointSavedListRow, or the cast throws. The 2 matches the waypoint
        // folder type in WaypointSavedList.
        handleOnRowOptionSelected(
            menuItem,
            2,
            (row as WaypointSavedListRow).waypoint)
    }

    override fun getRealItem(position: Int): Waypoint {
        // getItem must return the cursor moved to that position; otherwise the cast throws.
        return  Waypoint(getItem(position) as Cursor)
    }

    override fun rowLayout(): Int {
        return R.layout.common_list_item_saved
    }

    override fun getObjectType(): String {
        return "waypoint"
    }

    /**
     * A null cursor leaves the previously cached index in place.
     */
    private var idColumnIndex : Int = 0
    override fun setColumns(cursor: Cursor?) {
        super.setColumns(cursor)
        cursor?.apply {
            // Throws IllegalArgumentException if the cursor has no _id column.
            idColumnIndex = getColumnIndexOrThrow("_id")
        }
    }

    override fun getObjectIdFromCursor(cursor: Cursor): Long {
        return cursor.getLong(idColumnIndex)
    }

}
