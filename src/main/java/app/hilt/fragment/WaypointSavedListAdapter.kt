/*
 * Adapts a waypoint cursor into rows built by an injected binder factory. Row ids come from the
 * cached _ID column. Menu actions pass the waypoint stored in the row with type 2. Only the
 * two-argument constructor runs injection.
 */
package app.hilt.fragment

import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalsatix.MapApplication
import com.dalsatix.locations.Waypoint
import app.webview.SavedListEntryPoint
import app.di.ViewBinderFactory
import app.sections.ItemViewHolder
import app.sharing.Requeryable
import app.sync3.CloudFolderSync

class WaypointSavedListAdapter: BaseCursorAdapter {
    /**
     * Assigned by injectWorker in the two-argument constructor. The three-argument constructor
     * leaves it unset, so it must be assigned before createRow runs.
     */
    lateinit var waypointSavedListRowFactory: ViewBinderFactory
    private var idColumnIndex = 0

    constructor(activity: FragmentActivity?, cursor: Cursor?) : super(activity, cursor, null) {
        (MapApplication.getEntryPoint() as SavedListEntryPoint).injectWorker(this)
    }
    constructor(context: Context?, cursor: Cursor?, parentFolder: Requeryable?): super(context, cursor, parentFolder)

    override fun getRowId(cursor: Cursor): Long {
        return cursor.getLong(idColumnIndex)
    }

    override fun getCategory(): String {
        return "waypoint"
    }

    override fun createItem(position: Int): CloudFolderSync? {
        return Waypoint(getItem(position) as Cursor)
    }

    override fun handleMenuItem(menuItem: MenuItem, row: ItemViewHolder) {
        // The cast assumes a WaypointSavedListRow. The waypoint passed is whatever that row's last
        // bindView stored, or null if it was never bound.
        performAction(menuItem, 2, (row as WaypointSavedListRow).waypoint)
    }

    override fun createRow(view: View): ItemViewHolder {
        return waypointSavedListRowFactory.createBinder(view)
    }

    override fun updateColumnIndex(cursor: Cursor?) {
        if (cursor == null) return
        // A null cursor keeps the previously cached index.
        idColumnIndex = cursor.getColumnIndexOrThrow(BaseColumns._ID)
    }
}
