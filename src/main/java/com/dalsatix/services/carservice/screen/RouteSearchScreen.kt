/*
 * Filters the nearby routes by the text the driver types. The closest-routes LiveData and the
 * query LiveData are combined through SearchResultPairFunction. SearchResultsListUpdater observes
 * that pair for this screen. The last stored search is read from settings at construction. When it
 * is present, it becomes the initial text and is sent through onSearchTextChanged, so filtering
 * starts without typing. Both search callbacks show loading only until a first query exists, and
 * post the text only when it differs from the current query.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.services.carservice.GaiaCarAppSession
import com.dalsatix.services.carservice.RouteLoader
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.LogUtil
import com.dalsatix.util.combineWith
import javax.inject.Inject
import org.slf4j.Logger

class RouteSearchScreen @Inject constructor(
    carContext: CarContext,
    routeLoader: RouteLoader,
    settingsController: SettingsController,
    settingsKeys: SettingsKeys,
    analyticsController: AnalyticsController,
    turnByTurnScreenFactory: TurnByTurnScreen.Factory,
    val session: GaiaCarAppSession) : Screen(carContext), SearchTemplate.SearchCallback {
    /**
     * Assigned once in init and reused by every onGetTemplate call, so loading state and initial
     * text carry across builds.
     */
    internal val searchTemplateBuilder: SearchTemplate.Builder
    /**
     * Holds the current query. It stays null until the first text is posted.
     */
    private val searchQuery = MutableLiveData<String>()

    init {
        searchTemplateBuilder = SearchTemplate.Builder(this)
            .setHeaderAction(Action.BACK)

        analyticsController.track("Android Auto Route Search Screen")

        routeLoader.loadClosestRoutes();
        // Re-filter the nearby routes whenever either the routes or the query change
        val searchPair = routeLoader.closestRoutes.combineWith(searchQuery, SearchResultPairFunction());
        searchPair.observe(this,
            Observer(SearchResultsListUpdater(settingsController, settingsKeys, this,  carContext, turnByTurnScreenFactory)))

        // If no search is stored, or the stored one is empty, the restore below is skipped.
        val lastSearch = settingsController.getString(settingsKeys.KEY_ANDROID_AUTO_LAST_SEARCH, "")
        if (lastSearch != null && lastSearch.isNotEmpty()) {
            searchTemplateBuilder.setInitialSearchText(lastSearch)
            // Calling the callback directly posts the restored text, so the combined LiveData gets
            // a query as well as routes.
            onSearchTextChanged(lastSearch)
        }
    }

    override fun onGetTemplate(): Template {
        return searchTemplateBuilder.build()
    }

    override fun onSearchTextChanged(searchText: String) {
        // postValue applies on the main thread later, so right after the first post the value may
        // still be null and loading stays on.
        searchTemplateBuilder.setLoading(searchQuery.value == null)
        invalidate()
        // Equal text is not posted again, which avoids a second identical query value.
        if (searchQuery.value != searchText)
            searchQuery.postValue(searchText)
    }

    override fun onSearchSubmitted(searchText: String) {
        searchTemplateBuilder.setLoading(searchQuery.value == null)
        invalidate()
        // Submitting is handled exactly like a text change.
        if (searchQuery.value != searchText)
            searchQuery.postValue(searchText)
    }

    companion object {
        val LOG: Logger = LogUtil.getLogger(RouteSearchScreen::class.java)
    }

}
