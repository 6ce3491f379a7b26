/*
 * Adapts a saved-items cursor into list rows of the type the injected factory creates. Row ids are
 * read from the _ID column, whose index is cached by updateColumnIndex. Menu actions assume
 * KnownRouteSavedListRow rows and look the item up again by its stored route id.
 */
package app.hilt.fragment

import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import android.view.MenuItem
import android.view.View
import app.data.LocationsDao
import app.data.SavedItem
import app.di.ViewFactory
import app.sections.ItemViewHolder
import app.sync3.CloudFolderSync

class SavedItemListAdapter(
    context: Context,
    private val hikeSavedRowListRowFactory: ViewFactory,
    private val locationsProviderUtils: LocationsDao
) : BaseCursorAdapter(context, null, null) {
    /**
     * Stays 0 until updateColumnIndex sees a non-null cursor.
     */
    private var idColumnIndex = 0

    override fun getRowId(cursor: Cursor): Long {
        return cursor.getLong(idColumnIndex)
    }

    override fun getCategory(): String {
        return "savedItem"
    }

    override fun createItem(position: Int): CloudFolderSync? {
        return SavedItem(getItem(position) as Cursor)
    }

    override fun getItemId(position: Int): Long {
        // Builds a full SavedItem just to return its id. getRowId, by contrast, reads the cached
        // column.
        return SavedItem(getItem(position) as Cursor).id
    }

    override fun handleMenuItem(menuItem: MenuItem, row: ItemViewHolder) {
        // The cast throws if the factory produces any other row type. The item is fetched again by
        // id rather than taken from the cursor.
        val savedItemRouteId: Long = (row as KnownRouteSavedListRow).savedItemRouteId
        performAction(menuItem, -1, locationsProviderUtils.getRelatedById(savedItemRouteId))
    }

    override fun createRow(view: View): ItemViewHolder {
        return hikeSavedRowListRowFactory.createViewBinding(view)
    }

    override fun updateColumnIndex(cursor: Cursor?) {
        // A null cursor keeps the previously cached index.
        if (cursor == null) return
        idColumnIndex = cursor.getColumnIndexOrThrow(BaseColumns._ID)
    }
}
