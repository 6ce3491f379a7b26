/*
 * Shows a list of the routes nearby in the car app, with a search action and a close action in the
 * header. On construction it records an analytics event, asks the loader to load the closest
 * routes, and observes the loader's LiveData through a RouteDistanceListLambda that receives this
 * screen. The list builder is one long-lived field, so each onGetTemplate builds from whatever
 * state has been set on it so far, showing the loading state until the LiveData holds a value.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Observer
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.services.carservice.GaiaCarAppSession
import com.dalsatix.services.carservice.RouteLoader
import javax.inject.Inject
import javax.inject.Provider

class RouteScreen @Inject constructor(
    carContext: CarContext,
    analyticsController: AnalyticsController,
    routeSearchScreenProvider: Provider<RouteSearchScreen>,
    turnByTurnScreenFactory: TurnByTurnScreen.Factory,
    val routeLoader: RouteLoader,
    val session: GaiaCarAppSession) : Screen(carContext) {
    private val closeAction = Action.Builder()
        .setTitle(carContext.resources.getString(R.string.close))
        .setOnClickListener {
            // Popping removes this screen from the stack and returns the driver to the screen
            // below it.
            screenManager.pop()
        }
        .build()

    private val searchAction = Action.Builder()
        .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_search)).build())
        .setOnClickListener {
            // The provider is asked for a search screen only when the action is tapped, not when
            // this screen is created.
            screenManager.push(routeSearchScreenProvider.get())
        }
        .build()

    private val headerActionStrip = ActionStrip.Builder()
        .addAction(searchAction)
        .addAction(closeAction)
        .build()

    /**
     * This builder is reused for every template build. Anything set on it persists into later
     * templates.
     */
    internal val routeListBuilder: ListTemplate.Builder = ListTemplate.Builder()
        .setActionStrip(headerActionStrip)
        .setHeaderAction(Action.BACK)
        .setTitle(carContext.resources.getString(R.string.routes_nearby))

    init {
        analyticsController.track("Android Auto Route List Screen")
        // The load is requested before observing. Because the observer is tied to this screen's
        // lifecycle, updates stop once the screen is destroyed.
        routeLoader.loadClosestRoutes()
        routeLoader.closestRoutes.observe(this, Observer(RouteDistanceListLambda(this, carContext, turnByTurnScreenFactory)))
    }

    override fun onGetTemplate(): Template {
        // Loading shows only while the LiveData has no value. Any value, even an empty list, turns
        // it off.
        routeListBuilder.setLoading(routeLoader.closestRoutes.value == null)
        return routeListBuilder.build()
    }

}
