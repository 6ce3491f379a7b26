/*
 * Shows nearby routes in a list template with back, search and close actions. Construction starts
 * routeLoader and observes its loadingStateAlias with an ActionCallback bound to this screen, the
 * car context and turnByTurnScreenFactory, so loader updates are handled outside this class. The
 * header and action strip live in one ListTemplate.Builder kept for the screen's lifetime, and
 * onGetTemplate only updates its loading flag before building.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Header
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.car.CarAppSession
import app.car.TrackSyncLoader
import app.di.DirectionsTaskFactory
import app.di.ProviderFactory
import platform.AnalyticsController
import app.ui2.ActionCallback

import com.dalsatix.android.gaiagps.pro.R

class RouteListScreen(
    carContext: CarContext,
    analyticsController: AnalyticsController,
    routeSearchScreenProvider: ProviderFactory,
    turnByTurnScreenFactory: DirectionsTaskFactory,
    private val routeLoader: TrackSyncLoader,
    private val routeSession: CarAppSession,
) : Screen(carContext) {
    /**
     * Built once in init; onGetTemplate mutates and rebuilds this same builder, so every template
     * reuses the header and action strip set here.
     */
    private val listBuilder: ListTemplate.Builder

    init {
        val closeButton = Action.Builder()
            .setTitle(carContext.resources.getString(R.string.close))
            .setOnClickListener(ScreenClickListener(this, 3))
            .build()

        val searchButton =
            Action.Builder().setIcon(CarIcon.Builder(IconCompat.b(carContext, R.drawable.ic_search))
                .build())
                .setOnClickListener(ClickAction(this, routeSearchScreenProvider, 2))
                .build()

        val actionStrip = ActionStrip.Builder()
            .addAction(searchButton)
            .addAction(closeButton)
            .build()

        listBuilder = ListTemplate.Builder()
            .setActionStrip(actionStrip)
            .setHeader(
                Header
                    .Builder()
                    .setStartHeaderAction(Action.BACK)
                    .setTitle(carContext.resources.getString(R.string.routes_nearby))
                    .build())

        analyticsController.d("Android Auto Route List Screen")
        // start() runs before the observer is attached; a LiveData observer added later still
        // receives the latest value once the screen is at least started, so a value produced in
        // between is not lost.
        routeLoader.start()
        routeLoader.loadingStateAlias.observe(
            this,
            ActionCallback(
                this,
                carContext,
                turnByTurnScreenFactory,
                3
            )
        )
    }

    override fun onGetTemplate(): Template {
        // A null value means the loader has not emitted yet, so the list shows a spinner; once any
        // value arrives, including an empty result, the flag clears on the next template request.
        val isLoading = routeLoader.loadingStateAlias.value == null

        listBuilder.setLoading(isLoading)

        return listBuilder.build()
    }
}
