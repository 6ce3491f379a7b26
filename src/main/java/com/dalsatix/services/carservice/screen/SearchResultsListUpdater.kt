/*
 * Shows route search results that match the typed text. It saves the search string as the last
 * search setting, keeps tracks whose name contains it ignoring case, and turns the first six into
 * rows. Clicking a row opens turn-by-turn for that track. The rows go to the search template,
 * which stops loading, and the screen is invalidated.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.model.ItemList
import com.dalsatix.services.carservice.TrackDistance
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import unnamed.TurnByTurnClickListener

class SearchResultsListUpdater(
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
    val routeSearchScreen: RouteSearchScreen,
    val carContext: CarContext,
    val turnByTurnScreenFactory: TurnByTurnScreen.Factory,
) : (Pair<List<TrackDistance>?, String?>) -> Unit {
    override fun invoke(searchResults: Pair<List<TrackDistance>?, String?>) {
        val (trackDistances, searchString) = searchResults
        // If either half is null, nothing is saved or shown and the loading state stays as it was.
        if (trackDistances != null && searchString != null) {
            settingsController.putString(settingsKeys.KEY_ANDROID_AUTO_LAST_SEARCH, searchString)

            val itemList = ItemList.Builder()
            // A track with a null name never matches; for example "lake" keeps "Lake Loop" and
            // "Silver lake" but drops an unnamed track.
            trackDistances.filter { trackDistance ->
                trackDistance.track.getName()?.contains(searchString, true) == true
            }
                .take(6)
                .map { trackDistance ->
                    trackDistance.toRow(carContext)
                        .setOnClickListener(TurnByTurnClickListener(turnByTurnScreenFactory, trackDistance, routeSearchScreen, 1))
                        .build()
                }.forEach {
                    itemList.addItem(it)
                }

            routeSearchScreen.searchTemplateBuilder.setLoading(false)
            routeSearchScreen.searchTemplateBuilder.setItemList(itemList.build())
            routeSearchScreen.invalidate()
        }
    }

}
