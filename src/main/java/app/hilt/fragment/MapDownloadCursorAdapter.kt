/*
 * Adapts a cursor of map-download rows: each row gets a MapDownloadRow holder, item ids come from
 * the cursor's _id column, and a menu action looks up the full download by the row's mapId before
 * calling performItemAction with code 3.
 */
package app.hilt.fragment

import android.content.Context
import android.database.Cursor
import android.view.MenuItem
import android.view.View
import app.di.MapDownloadSavedListRowFactory
import app.sections.ItemViewHolder
import app.sharing.Requeryable
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSourceCacheManager
import javax.inject.Inject

class MapDownloadCursorAdapter(context: Context, cursor: Cursor?, requeryable: Requeryable) : BaseCursorAdapter(context, cursor, requeryable) {
    @Inject
    lateinit var mapDownloadSavedListRowFactory: MapDownloadSavedListRowFactory

    @Inject
    lateinit var mapsProviderUtils: MapSourceCacheManager

    /**
     * Set by updateCursor and stays 0 until a non-null cursor arrives.
     */
    var idColumnIndex = 0

    override fun createViewHolder(view: View): ItemViewHolder {
        // Reading the factory fails fast if it was never injected.
        mapDownloadSavedListRowFactory
        return MapDownloadRow(view)
    }

    override fun getKind() = "map"

    /**
     * The item is cast to a Cursor and read at its current position.
     */
    override fun getMapDownload(position: Int) = MapDownload(getItem(position) as Cursor)

    override fun handleMenuItem(menuItem: MenuItem, row: ItemViewHolder) {
        performItemAction(menuItem, 3, mapsProviderUtils.getDownloadById((row as MapDownloadRow).mapId))
    }

    /**
     * A null cursor leaves the previous column index in place.
     */
    override fun updateCursor(newCursor: Cursor?) {
        newCursor?.let {
            idColumnIndex = newCursor.getColumnIndexOrThrow("_id")
        }
    }

    override fun getItemId(cursor: Cursor): Long {
        return cursor.getLong(idColumnIndex)
    }
}
