/*
 * Hilt fragment listing saved waypoints. Through its overrides it gives the base list its adapter,
 * content URI, SQL sort and selection fragments, folder type code and projection. It also maps
 * list positions back to Waypoint objects. Deleting selected items hands their ids to a coroutine
 * on the IO scope.
 */
package com.dalsatix.activities.savedLists

import android.net.Uri

import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointsColumns

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.DeleteWaypointsCoroutine

@AndroidEntryPoint
class WaypointSavedList: Hilt_WaypointSavedList<Waypoint>() {

    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var locationProviderUtils: LocationsProviderUtils

    override fun getListTypeName(): String {
        return app.getString(R.string.waypoints)
    }

    override fun createSavedListAdapter(): BaseSavedListAdapter<Waypoint> {
        // The adapter starts without a cursor.
        return WaypointSavedListAdapter(activity, null)
    }

    override fun getContentUri(): Uri {
        return WaypointsColumns.CONTENT_URI
    }

    override fun addSortOptions() {
        // Sort values are SQL ORDER BY fragments: name ignores case, and date puts the newest
        // first.
        sortHeader.addItem(R.string.name, "name COLLATE NOCASE")
        sortHeader.addItem(R.string.date, "time DESC")
    }

    override fun getTypeSelection(): String {
        // SQL selection fragment that leaves out rows whose type is 1.
        return "type != 1 "
    }

    override fun getFolderColumnsRelatedType(): Int {
        // This is the same 2 that WaypointSavedListAdapter passes to handleOnRowOptionSelected.
        return 2
    }

    override fun getProjection(): Array<out String>? {
        // For a content-provider query, a null projection returns all columns.
        return null
    }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreen( "Saved Waypoints Fragment")
    }

    override fun itemAtPosition( position: Int): Waypoint? {
        // The value from getRealItemId is used directly as the lookup key for getWaypoint.
        val realPosition = separatedListAdapter.getRealItemId(position)
        return locationProviderUtils.getWaypoint(realPosition)
    }

    override fun removeSelectedItemIds(itemIds: List<TypeIdentifier>) {
        // Only the ids are passed on. The type part of each identifier is dropped.
        val listIds = itemIds.map { it.id }
        ioCoroutineScope.launch(block = DeleteWaypointsCoroutine(listIds, this))
    }
}
