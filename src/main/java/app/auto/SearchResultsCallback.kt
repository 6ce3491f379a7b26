/*
 * Turns each merged pair of loaded routes and query text into the search screen's result list, and
 * stores the query in settings so RouteSearchScreen can restore it later. RouteSearchScreen hands
 * it to the merged results as their observer.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.model.ItemList
import app.car.TrackDistance
import app.di.DirectionsTaskFactory
import app.support2.PreferenceKeys
import app.support2.SettingsStore

class SearchResultsCallback(private val settingsController: SettingsStore, private val settingsKeys: PreferenceKeys, private val screen: RouteSearchScreen, private val carContext: CarContext, private val turnByTurnScreenFactory: DirectionsTaskFactory) : (Pair<List<TrackDistance>?, String?>) -> Unit {

    override fun invoke(it: Pair<List<TrackDistance>?, String?>) {
        val (routes, searchText) = it
        if(routes == null || searchText == null) return
        val builder = screen.searchBuilder

        settingsController.putString(settingsKeys.lastRouteSearchText.value, searchText)
        ItemList.Builder().apply {
            // Keeps tracks whose name contains the query ignoring case, drops unnamed ones, then
            // caps at six in loader order; an empty query matches every named track. Example:
            // names 'Ridge Loop', null, 'ridge trail' with query 'RIDGE' give two rows.
            routes
                .filter { track ->
                    track.track.name?.run {
                        contains(searchText, ignoreCase = true)
                    } ?: false
                }
                .take(6)
                .map { it.toRow(carContext).setOnClickListener(NavigateClickAction(turnByTurnScreenFactory, it, screen, 1)).build() }
                .forEach(this::addItem)
        }.also {
            // Loading is cleared in the same step as setting the list, since the car library
            // rejects a search template that is both loading and has an item list.
            builder.setLoading(false)
            builder.setItemList(it.build())
            screen.invalidate()
        }
    }
}
