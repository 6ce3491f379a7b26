/*
 * Lists saved waypoints from the waypoints content URI, excluding rows of type 1, with sorting by
 * name or newest date. Items are resolved from the adapter's row id through the DAO. Deletions
 * collect only the numeric ids from each ItemKey and run on the IO scope. Both lateinit fields
 * must be assigned before getItemAt, onDeleteItems or onResume run.
 */
package app.hilt.fragment

import android.net.Uri
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import app.data.LocationsDao
import app.data.WaypointsContract
import kotlinx.coroutines.launch
import platform.AnalyticsController

class SavedWaypointsFragment: DownloadStatusFactory<Waypoint>() {
    lateinit var locationProviderUtils: LocationsDao
    lateinit var analyticsController: AnalyticsController

    override fun getBaseSelection(): String? {
        // The trailing space is part of the selection string, and rows with type 1 are excluded.
        return "type != 1 "
    }

    override fun getItemAt(pos: Int): Waypoint? {
        // Maps a list position to its row id, then loads the waypoint by that id. The result is
        // null when the lookup returns none.
        val loc: Long = baseCursorAdapter.getRowIdAt(pos)
        val w = locationProviderUtils.getWaypointById(loc)
        return w
    }

    override fun addSortOptions() {
        // Each option pairs a label with an SQL ORDER BY clause. Name sorting ignores case, and
        // date sorting shows the newest first.
        list.addOption(R.string.name, "name COLLATE NOCASE")
        list.addOption(R.string.date, "time DESC")
    }

    override fun getFilterType(): Int {
        return 2
    }

    protected override fun getTitleText(): String {
        return appContext.getString(R.string.waypoints)
    }

    protected override fun getContentUri(): Uri {
        return WaypointsContract.CONTENT_URI
    }

    protected override fun getProjection(): Array<String>? {
        // A null projection makes the content query return all columns.
        return null
    }

    public override fun onDeleteItems(itemIds: ArrayList<ItemKey>) {
        val waypointIds: ArrayList<Long> = ArrayList<Long>(itemIds.size)
        // Only the numeric ids are kept, and the names in each ItemKey are dropped.
        for (id: ItemKey in itemIds) waypointIds.add(id.id)

        // Deletion runs asynchronously, so this method returns before the waypoints are removed.
        getIoCoroutineScope().launch {
            locationProviderUtils.deleteWaypointsFromFragment(waypointIds)
        }
    }

    protected override fun createAdapter(): BaseCursorAdapter {
        return WaypointSavedListAdapter(getActivity(), null)
    }

    public override fun onResume() {
        super.onResume()
        analyticsController.trackScreen("Saved Waypoints Fragment")
    }
}
