/*
 * Timeline list of every saved type from RelatedTypesColumns, newest first. onCreateLoader builds
 * the query from getTypeSelection, plus a folder filter when showAll is off. Tapping a known-route
 * saved item opens the hike, and any other row goes to the base class. A content observer lives
 * only between onResume and onPause. Removals turn TypeIdentifiers into Syncables and delete them
 * on ioCoroutineScope.
 */
package com.dalsatix.activities.savedLists

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AbsListView
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.elementpages.ui.HikeSearchUriHandler
import com.dalsatix.elements.ElementType
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.RelatedTypesColumns
import com.dalsatix.locations.SavedItem
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.util.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import org.slf4j.Logger
import unnamed.TimelineContentObserver

@AndroidEntryPoint
class TimelineSavedList : Hilt_TimelineSavedList<Syncable>() {
    @Inject
    lateinit var mapDownloadController: MapDownloadController

    @Inject
    lateinit var hikeSearchUriHandler: HikeSearchUriHandler

    @Inject
    lateinit var locationProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var mapsProviderUtils: MapsProviderUtils

    @Inject
    lateinit var timelineAdapterProvider: Provider<TimelineSavedListAdapter>

    /**
     * Non-null only between onResume and onPause.
     */
    private var contentObserver: TimelineContentObserver? = null

    /**
     * Left empty because the loader always orders by timecreated DESC.
     */
    override fun addSortOptions() {}

    override fun getContentUri(): Uri {
        return RelatedTypesColumns.CONTENT_URI
    }

    /**
     * A null projection asks the provider for all of its columns.
     */
    override fun getProjection(): Array<String>? {
        return null
    }

    override fun getListTypeName(): String {
        return app.getString(R.string.all)
    }

    override fun createSavedListAdapter(): BaseSavedListAdapter<Syncable>  {
        return timelineAdapterProvider.get()
    }

    override fun itemSelected(
        v: View,
        position: Int,
        id: Long,
    ) {
        val item = itemAtPosition(position)
        // relatedId is parsed to Long. A non-numeric value is only logged and does not fall back
        // to the base handler.
        if ((item is SavedItem) && (item.relatedType == ElementType.KNOWN_ROUTE.savedItemType)) {
            try {
                hikeSearchUriHandler.launchHike(item.relatedId.toLong())
            } catch (e: NumberFormatException) {
                logger.error("Invalid number format for SavedItem", e)
            }
        } else {
            super.itemSelected(v, position, id)
        }
    }

    override fun onCreateLoader(
        id: Int,
        args: Bundle?,
    ): Loader<Cursor> {
        var selection = getTypeSelection()
        // Empty because the selection has no placeholders.
        val selectionArgs = arrayOf<String>()

        // Hide items that are inside a folder unless everything is shown.
        if (!showAll) {
            // Example: a type selection "X" becomes "X AND (guid is NULL or guid NOT IN (SELECT
            // guid FROM folders_related))". Rows with no guid are always kept.
            selection =
                selection +
                    " AND (guid is NULL or guid NOT IN " +
                    "(SELECT guid FROM folders_related))"
        }

        val loader =
            CursorLoader(
                app.baseContext,
                getContentUri(),
                getProjection(),
                selection,
                selectionArgs,
                "timecreated DESC",
            )
        return loader
    }

    override fun itemAtPosition(position: Int): Syncable? {
        val adapter = separatedListAdapter
        // Identity check: rows that belong to any other section adapter return null.
        return if (adapter.getAdapter(position) !== savedListAdapter) {
            null
        } else {
            // row is the index inside savedListAdapter's section, not the overall list position.
            val indexPath = adapter.getIndexPath(position)
            savedListAdapter.getRealItem(indexPath.row) as Syncable?
        }
    }

    override fun onPause() {
        // Unregistered before the field is cleared, so the same instance is removed.
        locationProviderUtils.unregisterContentObserver(contentObserver)
        contentObserver = null
        super.onPause()
    }

    override fun onResume() {
        analyticsController.trackScreen("Saved Timeline Fragment")

        // Handler() binds to the calling thread's looper, here the one running onResume.
        contentObserver = TimelineContentObserver(this@TimelineSavedList, Handler(), 1)
        locationProviderUtils.registerContentObserver(contentObserver)

        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super so it replaces any choice mode set during base setup.
        getListView().choiceMode = AbsListView.CHOICE_MODE_NONE
    }

    override fun removeSelectedItemIds(itemIds: List<TypeIdentifier>) {
        ioCoroutineScope.launch {
            // Lookups that return null are dropped. An unrecognised type throws inside this
            // coroutine, so nothing in the batch is deleted.
            val items = itemIds.mapNotNull { itemForTypeIdentifier(it) }
            // deleteItems starts its own coroutine, so this one ends without waiting for the
            // deletes.
            deleteItems(items, false)
        }
    }

    fun deleteItems(
        items: List<Syncable>,
        deleteFiles: Boolean,
    ) {
        ioCoroutineScope.launch {
            items.forEach { it.delete(deleteFiles) }
        }
    }

    private fun itemForTypeIdentifier(identifier: TypeIdentifier): Syncable? {
        // "hike" and "savedItem" both resolve through getSavedItem.
        when (identifier.type) {
            "map" -> return mapsProviderUtils.getMapDownload(identifier.id)
            "hike" -> return locationProviderUtils.getSavedItem(identifier.id)
            "track" -> return locationProviderUtils.getTrack(identifier.id)
            "savedItem" -> return locationProviderUtils.getSavedItem(identifier.id)
            "waypoint" -> return locationProviderUtils.getWaypoint(identifier.id)
        }
        throw RuntimeException("Invalid type: " + identifier.type)
    }

    companion object {
        private val logger: Logger = LogUtil.getLogger(TimelineSavedList::class.java)
    }
}
