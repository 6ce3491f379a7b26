/*
 * Adapts a track cursor into TrackSavedListRow rows. Both constructors run entry-point injection,
 * which fills the DAO and the row factory. Row ids come from the cached _ID column. Menu actions
 * reload the track by the row's trackId and pass it to performAction with type 1. The clickable
 * flag decides, when each row is created, whether tapping its icon toggles selection.
 */
package app.hilt.fragment

import android.database.Cursor
import android.provider.BaseColumns
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalsatix.MapApplication
import com.dalsatix.activities.details.FolderDetails
import app.data.LocationsDao
import data.Track
import app.webview.SavedListEntryPoint
import app.di.ViewDelegateFactory
import app.sections.ItemViewHolder
import app.sync3.CloudFolderSync

class TrackSavedListAdapter: BaseCursorAdapter {
    /**
     * This and trackSavedListRowFactory are assigned by injectRouteService during construction.
     */
    lateinit var locationsProviderUtils: LocationsDao
    lateinit var trackSavedListRowFactory: ViewDelegateFactory
    private var idColumnIndex = 0
    /**
     * Read only in createRow, so changing it affects rows created afterwards, not existing ones.
     */
    var clickable = true

    constructor(activity: FragmentActivity?, cursor: Cursor?) : super(activity, cursor, null) {
        (MapApplication.getEntryPoint() as SavedListEntryPoint).injectRouteService(this)
    }

    constructor(activity: FragmentActivity?, details: FolderDetails?) : super(activity, null, details) {
        (MapApplication.getEntryPoint() as SavedListEntryPoint).injectRouteService(this)
    }

    override fun getRowId(cursor: Cursor): Long {
        return cursor.getLong(idColumnIndex)
    }

    override fun getCategory(): String {
        return "track"
    }

    override fun createItem(position: Int): CloudFolderSync {
        return Track(getItem(position) as Cursor)
    }

    override fun handleMenuItem(menuItem: MenuItem, row: ItemViewHolder) {
        val trackId = (row as TrackSavedListRow).trackId
        // The cast assumes every row is a TrackSavedListRow. The track is fetched again by id
        // rather than read from the cursor.
        performAction(menuItem, 1, locationsProviderUtils.getTrackById(trackId))
    }

    override fun createRow(view: View): ItemViewHolder {
        val row = trackSavedListRowFactory.create(view)
        if (clickable) {
            // Re-attaches the listener, since a previous configuration may have removed it.
            row.icon3.setOnClickListener(row.onIconClickListener)
        } else {
            // Removing the listener alone is not enough: setOnClickListener(null) leaves the view
            // clickable, so clickability is turned off explicitly.
            row.icon3.setOnClickListener(null)
            row.icon3.isClickable = false
        }
        return row
    }

    override fun updateColumnIndex(cursor: Cursor?) {
        if (cursor == null) return
        // A null cursor keeps the previously cached index.
        idColumnIndex = cursor.getColumnIndexOrThrow(BaseColumns._ID)
    }
}
