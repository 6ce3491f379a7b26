/*
 * Lets the driver search nearby routes by name. Typed or submitted text is pushed into
 * searchQuery, which AppUtils.mergeLiveData combines with the route loader's state into pairs that
 * SearchResultsCallback turns into the result list on the shared searchBuilder. The last query is
 * read back from settings at construction and replayed, so the previous results come back without
 * retyping.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.SearchTemplate
import androidx.lifecycle.MutableLiveData
import app.ar.SearchFilter
import app.car.CarAppSession
import app.car.TrackSyncLoader
import app.di.DirectionsTaskFactory
import platform.AnalyticsController
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.util.AppUtils
import org.slf4j.LoggerFactory

class RouteSearchScreen(
    carContext: CarContext,
    routeLoader: TrackSyncLoader,
    private val settingsController: SettingsStore,
    private val settingsKeys: PreferenceKeys,
    analyticsController: AnalyticsController,
    turnByTurnScreenFactory: DirectionsTaskFactory,
    private val session: CarAppSession,
) : Screen(carContext), SearchTemplate.SearchCallback {
    /**
     * Holds the latest query; it stays null until the first text is delivered, and the loading
     * checks below test exactly that.
     */
    private val searchQuery = MutableLiveData<String>()
    val searchBuilder = SearchTemplate.Builder(this).setHeaderAction(Action.BACK)

    init {
        analyticsController.d("Android Auto Route Search Screen")
        routeLoader.start()
        // The merged stream feeds SearchResultsCallback, which takes Pair<List<TrackDistance>?,
        // String?> and skips any pair with either side null.
        val results = AppUtils.mergeLiveData(
            routeLoader.loadingStateAlias,
            searchQuery,
            SearchFilter(4)
        )

        results.observe(
            this,
            SearchResultsCallback(
                settingsController,
                settingsKeys,
                this,
                carContext,
                turnByTurnScreenFactory
            )
        )

        val savedSearchText = settingsController.getString(settingsKeys.lastRouteSearchText.value, "")

        // Replaying through onSearchTextChanged posts the saved text to searchQuery, so results
        // appear without new input; a null or empty saved string skips both steps.
        if(!savedSearchText.isNullOrEmpty()) {
            searchBuilder.setInitialSearchText(savedSearchText)
            onSearchTextChanged(savedSearchText)
        }
    }

    override fun onGetTemplate() = searchBuilder.build()

    override fun onSearchSubmitted(searchText: String) {
        // Loading shows only before any query has been delivered. Example: the first keystroke 'r'
        // finds searchQuery.value null, shows a spinner and posts 'r'; the next keystroke 'ri'
        // finds 'r' and keeps the current list until the callback replaces it.
        val isLoading = searchQuery.value == null

        searchBuilder.setLoading(isLoading)
        invalidate()

        // postValue delivers later on the main thread, so value can still hold older text here; if
        // several posts happen before delivery, only the last is dispatched.
        if (searchQuery.value != searchText) {
            searchQuery.postValue(searchText)
        }
    }

    /**
     * Handles each keystroke the same way onSearchSubmitted handles a submit, so submitting
     * triggers nothing that typing has not already triggered.
     */
    override fun onSearchTextChanged(searchText: String) {
        val isLoading = searchQuery.value == null

        searchBuilder.setLoading(isLoading)
        invalidate()

        if (searchQuery.value != searchText) {
            searchQuery.postValue(searchText)
        }
    }

    companion object {
        @JvmStatic
        private val logger = LoggerFactory.getLogger(RouteSearchScreen::class.java)
    }
}
