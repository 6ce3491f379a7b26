/*
 * A general search screen that shows SearchLoader results as rows, with header actions that push
 * the filter and sort screens. On construction it starts a load and observes searchResults. Each
 * emission replaces the item list with one row per entry, clears the loading flag and invalidates,
 * so onGetTemplate rebuilds from the shared builder. Typed text goes to the loader through
 * updateSearchQuery. Submitting only refreshes the loading state. Each row carries an icon chosen
 * by entry type and a CarScreenClickListener that holds this screen and its entry.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Observer
import com.dalsatix.R
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.services.carservice.SearchEntry
import com.dalsatix.services.carservice.SearchEntryType
import com.dalsatix.services.carservice.SearchLoader
import com.dalsatix.settings.SettingsController
import javax.inject.Inject
import javax.inject.Provider
import unnamed.CarScreenClickListener

class SearchScreen @Inject constructor(
    private val searchFilterScreenProvider: Provider<SearchFilterScreen>,
    private val searchSortScreenProvider: Provider<SearchSortScreen>,
    val turnByTurnScreenFactory: TurnByTurnScreen.Factory,
    val searchLoader: SearchLoader,
    val customGpsProvider: CustomGpsProvider,
    carContext: CarContext): Screen(carContext), SearchTemplate.SearchCallback {
    @Inject
    lateinit var settingsController: SettingsController

    /**
     * Assigned in init and kept for the screen's life. The observer and both callbacks change it,
     * then call invalidate.
     */
    private val searchBuilder: SearchTemplate.Builder

    init {

        val filterAction = Action.Builder()
            .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_filters)).build())
            .setOnClickListener {
                // The filter screen is obtained from its provider only when the action is tapped.
                screenManager.push(searchFilterScreenProvider.get())
            }
            .build()

        val sortAction = Action.Builder()
            .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_sort)).build())
            .setOnClickListener {
                screenManager.push(searchSortScreenProvider.get())
            }
            .build()

        val headerActionStrip = ActionStrip.Builder()
            .addAction(filterAction)
            .addAction(sortAction)
            .build()

        // The keyboard is not opened on entry, so the result list is visible first.
        searchBuilder = SearchTemplate.Builder(this)
            .setHeaderAction(Action.BACK)
            .setActionStrip(headerActionStrip)
            .setShowKeyboardByDefault(false)
        // The load starts before observing. With a lifecycle-bound observer, updates stop when
        // this screen is destroyed.
        searchLoader.load()
        searchLoader.searchResults.observe(this, Observer { entries ->
            val itemListBuilder = ItemList.Builder()
            // A null emission leaves the list empty, and loading is still cleared below.
            entries?.forEach { itemListBuilder.addItem(rowFromSearchEntry(it).build()) }
            searchBuilder.setItemList(itemListBuilder.build())
            // Loading ends after any emission, including an empty or null one.
            searchBuilder.setLoading(false)
            invalidate()
        })
    }

    /**
     * Returns the builder, not a built row, so the caller calls build.
     */
    private fun rowFromSearchEntry(entry: SearchEntry): Row.Builder {
        val builder = Row.Builder()
            .setTitle(entry.name)
        // Each entry type gets its own background icon
        val resource = when (entry.type) {
            SearchEntryType.WAYPOINT -> R.drawable.ic_waypoint_bg
            SearchEntryType.ROUTE -> R.drawable.ic_route_bg
            SearchEntryType.TRACK -> R.drawable.ic_tracks_bg
        }
        // The when is an expression with no else branch, so every SearchEntryType value needs a
        // drawable here.
        val icon = CarIcon.Builder(IconCompat.createWithResource(carContext, resource)).build()
        return builder
            .setImage(icon)
            .setOnClickListener(CarScreenClickListener(3, this, entry))
    }

    override fun onGetTemplate(): Template {
        return searchBuilder.build()
    }

    override fun onSearchTextChanged(searchText: String) {
        // Loading is shown only while the loader has never emitted results.
        searchBuilder.setLoading(searchLoader.searchResults.value == null)
        searchLoader.updateSearchQuery(searchText)
        invalidate()
    }

    override fun onSearchSubmitted(searchText: String) {
        // The text is not forwarded here. The loader keeps the query last passed from
        // onSearchTextChanged.
        searchBuilder.setLoading(searchLoader.searchResults.value == null)
        invalidate()
    }

    companion object {
        const val MAX_DIST_ROUTE_TO_START_KM = 5
    }
}
