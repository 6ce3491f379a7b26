/*
 * Turns a folder cursor into list rows. updateColumnIndices caches the _id column for getItemId.
 * createRowHolder builds each FolderSavedListRow with its count views and the app services taken
 * from the injected component. Item lookups and row menu actions load the folder by id through
 * locationsProviderUtils.
 */
package app.hilt.fragment

import android.content.Context
import android.database.Cursor
import android.view.MenuItem
import android.view.View

import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

import app.di.ActivityComponent
import app.di.FolderSavedListRowFactory
import app.data.LocationsDao
import app.sharing.AdapterCallback
import app.sections.ItemViewHolder
import vq.c0_2
import app.sync3.CloudFolderSync

class FolderSavedListAdapter : BaseCursorAdapter {

    /**
     * This field is lateinit and is filled by the inject call in the two-argument constructor.
     * createRowHolder reads it, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var folderSavedListRowFactory: FolderSavedListRowFactory
    /**
     * Holds 0 until updateColumnIndices receives a non-null cursor, so until then getItemId reads
     * the cursor's first column.
     */
    var idColumn = 0

    /**
     * Fills the lateinit fields through the application entry point. The cast throws
     * ClassCastException if the entry point is not an ActivityComponent.
     */
    constructor(context: Context?, cursor: Cursor?) : super(context, cursor, null) {
        (MapApplication.getEntryPoint() as ActivityComponent).inject(this)
    }

    /**
     * This constructor makes no inject call, so folderSavedListRowFactory must be assigned some
     * other way before any row holder is created.
     */
    constructor(context: Context?, cursor: Cursor?, adapterCallback: AdapterCallback?) : super(
        context,
        cursor,
        adapterCallback
    )

    override fun getItemId(cursor: Cursor): Long {
        return cursor.getLong(idColumn)
    }

    override fun getRowType(): String {
        return "folder"
    }

    /**
     * Unlike getItemId, this looks up the _id column by name on every call and throws
     * IllegalArgumentException if the column is absent. The nullable result of getFolderById is
     * passed through unchanged.
     */
    override fun getRealItem(position: Int): CloudFolderSync? {
        val cursor = getItem(position) as Cursor
        val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        return locationsProviderUtils.getFolderById(id)
    }

    override fun onRowMenuItem(menuItem: MenuItem, row: ItemViewHolder) {
        // The id comes from the row's most recent bindView, not from the adapter cursor. The cast
        // fails for any other holder class.
        handleMenuItem(menuItem, 0, locationsProviderUtils.getFolderById((row as FolderSavedListRow).folderId))
    }

    override fun getLayoutResId(): Int {
        return R.layout.list_item_folder
    }

    override fun createRowHolder(view: View): ItemViewHolder {
        // The row's views and dependencies are wired here from the injected components.
        val component = folderSavedListRowFactory.provider.component as ActivityComponent
        val row = FolderSavedListRow(view)
        row.folderCountView = view.findViewById(R.id.folder_count)
        row.mapCountView = view.findViewById(R.id.map_count)
        row.cameraCountView = view.findViewById(R.id.camera_count)
        row.routeCountView = view.findViewById(R.id.route_count)
        row.trackCountView = view.findViewById(R.id.track_count)
        row.waypointCountView = view.findViewById(R.id.waypoint_count)
        // The safe call skips the toggle when the layout has none. Resource 0 clears the icon
        // image before the icon is hidden.
        row.enabledToggle?.visibility = View.VISIBLE
        row.icon.setImageResource(0)
        row.setIconVisibility(View.GONE)
        // These three lateinit row fields must be set here: bindView reads app and
        // locationProviderUtils, and clear reads activityIoCoroutineScope.
        val singletonComponent = component.singletonComponent
        row.app = singletonComponent.mapApplicationProvider.get() as MapApplication
        row.locationProviderUtils = singletonComponent.locationsProviderUtilsProvider.get() as LocationsDao
        row.activityIoCoroutineScope = component.activityIoCoroutineScopeProvider.get() as c0_2
        return row
    }

    override fun updateColumnIndices(cursor: Cursor?) {
        // A null cursor leaves the previously cached index in place.
        if (cursor != null) {
            idColumn = cursor.getColumnIndexOrThrow("_id")
        }
    }
}
