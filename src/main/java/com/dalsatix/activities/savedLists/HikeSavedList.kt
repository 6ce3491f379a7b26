/*
 * Saved-list fragment for hikes, backed by the saved-items content URI and sortable by name or by
 * time. Tapping a row maps the list position to a real item id through the separated list adapter
 * and loads that SavedItem. If the item is a known-route item, the hike opens by its related id.
 * The adapter is fetched from an injected Provider. Deleting the selected items runs on the IO
 * coroutine scope, one saved item at a time.
 */
package com.dalsatix.activities.savedLists

import android.net.Uri
import android.view.View

import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.elementpages.ui.HikeSearchUriHandler
import com.dalsatix.elements.ElementType
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.SavedItem
import com.dalsatix.locations.SavedItemColumns
import com.dalsatix.util.LogUtil

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.launch

@AndroidEntryPoint
class HikeSavedList : Hilt_HikeSavedList<SavedItem?>() {

    @Inject
    lateinit var hikeSearchUriHandler: HikeSearchUriHandler

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var hikeAdapterProvider: Provider<HikeSavedListAdapter>

    @Inject
    lateinit var analyticsController: AnalyticsController

    override fun getProjection(): Array<String>? = null

    override fun getContentUri(): Uri {
        return SavedItemColumns.CONTENT_URI
    }

    override fun getListTypeName(): String {
        return app.getString(R.string.hikes)
    }

    /**
     * Names sort case-insensitively, and dates sort with the newest time first.
     */
    override fun addSortOptions() {
        sortHeader.addItem(R.string.name, "name COLLATE NOCASE")
        sortHeader.addItem(R.string.date, "time DESC")
    }

    /**
     * There are three outcomes: a missing item is logged, an item of another related type is
     * logged, and otherwise the hike is launched. relatedId is parsed as a Long, so a non-numeric
     * value such as "abc" is caught and logged instead of crashing the tap.
     */
    override fun itemSelected(v: View, position: Int, id: Long) {
        val item = itemAtPosition(position)
        if (item == null) {
            logger.error("Unable to get item at position")
        } else if (item.relatedType != ElementType.KNOWN_ROUTE.savedItemType) {
            logger.error("Unexpected relatedType value")
        } else {
            try {
                hikeSearchUriHandler.launchHike(item.relatedId.toLong())
            } catch (exception: NumberFormatException) {
                logger.error("Invalid number format on SavedItem", exception)
            }
        }
    }

    override fun itemAtPosition(position: Int): SavedItem? {
        // When the adapter maps the position to no id, null is returned without querying the
        // provider.
        val id = separatedListAdapter.getRealItemId(position) ?: return null
        return locationsProviderUtils.getSavedItem(id)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createSavedListAdapter(): BaseSavedListAdapter<SavedItem?> {
        // The cast only widens the element type to nullable. Because generics are erased at
        // runtime, it cannot fail here.
        return hikeAdapterProvider.get() as BaseSavedListAdapter<SavedItem?>
    }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreen("Saved Hikes Fragment")
    }

    /**
     * Null-tolerant lookup used by deletion, because a TypeIdentifier's id may be null.
     */
    internal fun getSavedItem(id: Long?): SavedItem? {
        if (id == null) {
            return null
        }
        return locationsProviderUtils.getSavedItem(id)
    }

    override fun removeSelectedItemIds(itemIds: List<TypeIdentifier>) {
        // Deletes the selected saved items off the main thread
        ioCoroutineScope.launch {
            // Ids with no saved item behind them are skipped, and each item that is found is
            // deleted with the true flag.
            for (itemId in itemIds) {
                getSavedItem(itemId.id)?.delete(true)
            }
        }
    }

    companion object {
        private val logger = LogUtil.getLogger(HikeSavedList::class.java)
    }
}
