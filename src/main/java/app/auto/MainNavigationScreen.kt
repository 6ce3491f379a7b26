/*
 * Builds the main map screen of the car app: it tracks a screen view once on creation, then on
 * each template request lays out menu, waypoint, recording and map actions in one or two action
 * strips depending on the host's Car App API level.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.navigation.model.NavigationTemplate

import com.dalsatix.android.gaiagps.pro.R

import app.car.CarMapScreen
import app.style.StyleLoader
import platform.AnalyticsController

class MainNavigationScreen(
    carContext: CarContext,
    analyticsController: AnalyticsController,
    menuScreenProvider: StyleLoader,
    mapboxSurfaceListener: CarMapScreen,
) : BaseMapScreen(carContext, mapboxSurfaceListener) {
    /**
     * Built once per screen; tapping it runs ClickAction kind 0 with the style loader, which this
     * screen only passes along.
     */
    private val menuAction = Action.Builder()
        .setTitle(carContext.resources.getString(R.string.menu))
        .setOnClickListener(ClickAction(0, menuScreenProvider, screen = this)).build()

    init {
        analyticsController.trackScreen("Android Auto Main Screen")
    }

    override fun onGetTemplate(): NavigationTemplate {
        updateActionIcons()
        val actionStripBuilder = ActionStrip.Builder()
        val mapActionStripBuilder = ActionStrip.Builder()

        // From API level 2, pan, locate and zoom go to the map action strip and the main strip
        // holds menu, waypoint and record; older hosts get menu, locate and zoom in one strip.
        if (carContext.carAppApiLevel >= 2) {
            mapActionStripBuilder
                .addAction(panAction)
                .addAction(locateActionBuilder.build())
                .addAction(zoomInAction)
                .addAction(zoomOutAction)

            actionStripBuilder
                .addAction(menuAction)
                .addAction(waypointAction)
                .addAction(recordActionBuilder.build())
        } else {
            actionStripBuilder
                .addAction(menuAction)
                .addAction(locateActionBuilder.build())
                .addAction(zoomInAction)
                .addAction(zoomOutAction)
        }

        val template = NavigationTemplate.Builder().setActionStrip(actionStripBuilder.build())
        // The map strip is set only from level 2, matching the check above, so older hosts never
        // receive it.
        if (carContext.carAppApiLevel >= 2) {
            template.setMapActionStrip(mapActionStripBuilder.build())
        }

        return template.build()
    }
}
