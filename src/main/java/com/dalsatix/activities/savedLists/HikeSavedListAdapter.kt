/*
 * Cursor adapter for the hike list. Each cursor row becomes a SavedItem, rows are created by
 * HikeSavedListRow.Factory from the list_item_hike layout, and row menu actions reload the saved
 * item by the row's id. setColumns caches the _id column index so that getObjectIdFromCursor can
 * read ids directly. Until setColumns receives a cursor, index 0 is used.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.view.MenuItem
import android.view.View

import com.dalsatix.R
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.SavedItem
import com.dalsatix.uiUtil.SavedListRow

import dagger.hilt.android.qualifiers.ActivityContext

import javax.inject.Inject

class HikeSavedListAdapter @Inject constructor(
    @ActivityContext context: Context,
    private val hikeSavedRowListRowFactory: HikeSavedListRow.Factory,
    private val locationsProviderUtils: LocationsProviderUtils,
) : BaseSavedListAdapter<SavedItem>(
    context, null
) {
    private var idColumnIndex = 0

    override fun getObjectType(): String {
        return "savedItem"
    }

    override fun savedListRow(view: View): SavedListRow {
        return hikeSavedRowListRowFactory.create(view)
    }

    override fun rowLayout(): Int {
        return R.layout.list_item_hike
    }

    /**
     * Builds a whole SavedItem from the cursor only to return its id.
     */
    override fun getItemId(position: Int): Long {
        return getRealItem(position).id
    }

    public override fun getObjectIdFromCursor(cursor: Cursor): Long {
        return cursor.getLong(idColumnIndex)
    }

    override fun setColumns(cursor: Cursor?) {
        super.setColumns(cursor)
        // Throws if the cursor has no _id column. A null cursor keeps the previously cached index.
        if (cursor != null) idColumnIndex = cursor.getColumnIndexOrThrow("_id")
    }

    override fun onRowOptionSelected(menuItem: MenuItem, row: SavedListRow) {
        val hikeRow = row as HikeSavedListRow
        val savedItem = locationsProviderUtils.getSavedItem(hikeRow.savedItemId)
        // Passes -1 as the position along with the freshly loaded item, which is null if no saved
        // item has that id.
        handleOnRowOptionSelected(menuItem, -1, savedItem)
    }

    /**
     * Each call wraps the cursor item at the position in a new SavedItem, so no instance is
     * cached.
     */
    override fun getRealItem(position: Int): SavedItem {
        val cursor = getItem(position) as Cursor
        return SavedItem(cursor)
    }
}
