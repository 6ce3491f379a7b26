/*
 * Builds the top-level map screen as a navigation template. Its buttons come from the actions
 * defined in MapScreen, plus a Menu button that opens the menu grid. Each time the host asks for a
 * template, the icons are refreshed first. The action strips are then rebuilt from the current
 * state, laid out according to the host's Car App API level.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.OnClickListener
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.NavigationTemplate
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.services.carservice.MapboxSurfaceListener
import javax.inject.Inject
import javax.inject.Provider

class MainScreen @Inject constructor(
    carContext: CarContext,
    analyticsController: AnalyticsController,
    menuScreenProvider: Provider<MenuScreen>,
    mapboxSurfaceListener: MapboxSurfaceListener,
) : MapScreen(
    carContext,
    mapboxSurfaceListener,
) {
    /**
     * Built once. Each tap pushes a newly provided MenuScreen on top of this one.
     */
    private val menuAction =
        Action.Builder()
            .setTitle(carContext.resources.getString(R.string.menu))
            .setOnClickListener(
                OnClickListener {
                    screenManager.push(menuScreenProvider.get())
                },
            )
            .build()

    init {
        // Tracked once per MainScreen instance, when it is constructed.
        analyticsController.track("Android Auto Main Screen")
    }

    override fun onGetTemplate(): Template {
        // This must run before locateMe and toggleRecordingAction are built below, so their icons
        // match the current locate mode, scroll state and recording state.
        setupIcons()

        val actionStrip = ActionStrip.Builder()
        val mapActionStrip = ActionStrip.Builder()

        // At level 2 or higher, pan, locate and zoom go in the separate map action strip, and the
        // main strip holds menu, waypoint and recording. Lower levels get a single strip with
        // menu, locate and zoom only, and no pan, waypoint or recording buttons.
        return if (carContext.carAppApiLevel >= 2) {
            mapActionStrip
                .addAction(panAction)
                .addAction(locateMe.build())
                .addAction(zoomInAction)
                .addAction(zoomOutAction)
            actionStrip
                .addAction(menuAction)
                .addAction(addWaypointAction)
                .addAction(toggleRecordingAction.build())

            NavigationTemplate.Builder()
                .setActionStrip(actionStrip.build())
                .setMapActionStrip(mapActionStrip.build())
                .build()
        } else {
            actionStrip
                .addAction(menuAction)
                .addAction(locateMe.build())
                .addAction(zoomInAction)
                .addAction(zoomOutAction)

            NavigationTemplate.Builder()
                .setActionStrip(actionStrip.build())
                .build()
        }
    }
}
