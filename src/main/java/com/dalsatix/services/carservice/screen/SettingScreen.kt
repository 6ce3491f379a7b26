/*
 * Builds the car-screen settings list that turns map overlays on or off and, for premium users,
 * terrain as well. Each toggle reads its current value from SettingsController and writes the new
 * value straight back through putBoolean under a key. The waypoint, track and route providers
 * supply their own keys and defaults, while terrain uses a key from SettingsKeys with a default of
 * true. The user leaves the screen through the header back action or the close action in the
 * action strip, and one analytics event is sent when the screen object is created.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle

import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.mapbox.dataproviders.RouteDataProvider
import com.dalsatix.mapbox.dataproviders.TrackDataProvider
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.SubscriptionController

import javax.inject.Inject

class SettingScreen @Inject constructor(
    carContext: CarContext,
    val analyticsController: AnalyticsController,
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
    val waypointDataProvider: WaypointDataProvider,
    val routeDataProvider: RouteDataProvider,
    val subscriptionController: SubscriptionController,
    val trackDataProvider: TrackDataProvider
) : Screen(carContext) {

    /**
     * Built once for each screen instance. Clicking it pops the top screen off the ScreenManager
     * stack, which returns to the screen below it.
     */
    private val closeAction = Action.Builder()
        .setTitle(carContext.resources.getString(R.string.close))
        .setOnClickListener { screenManager.pop() }
        .build()

    init {
        // Runs in the initializer, so the event is tracked once for each created screen and not on
        // each onGetTemplate call when the host refreshes the template.
        analyticsController.track("Android Auto Settings Screen")
    }

    override fun onGetTemplate(): Template {
        // Each overlay toggle shows the stored boolean and falls back to that provider's
        // enabledByDefault when nothing has been saved, so a provider that defaults to true
        // appears checked on first use. The callbacks only save the value and do not invalidate
        // the screen.
        val itemList1 = ItemList.Builder()
        itemList1.addItem(
            Row.Builder().setTitle(carContext.resources.getString(R.string.waypoints))
                .setToggle(
                    Toggle.Builder { isChecked ->
                        settingsController.putBoolean(waypointDataProvider.preferenceEnabledKey, isChecked)
                    }
                        .setChecked(settingsController.getBoolean(
                            waypointDataProvider.preferenceEnabledKey,
                            waypointDataProvider.enabledByDefault)).build()
                ).build()
        ).addItem(
            Row.Builder().setTitle(carContext.resources.getString(R.string.tracks))
                .setToggle(
                    Toggle.Builder { isChecked ->
                        settingsController.putBoolean(trackDataProvider.preferenceEnabledKey, isChecked)
                    }
                        .setChecked(settingsController.getBoolean(
                            trackDataProvider.preferenceEnabledKey,
                            trackDataProvider.enabledByDefault)).build()
                ).build()
        ).addItem(
            Row.Builder().setTitle(carContext.resources.getString(R.string.routes))
                .setToggle(
                    Toggle.Builder { isChecked ->
                        settingsController.putBoolean(routeDataProvider.preferenceEnabledKey, isChecked)
                    }
                        .setChecked(settingsController.getBoolean(
                            routeDataProvider.preferenceEnabledKey,
                            routeDataProvider.enabledByDefault)).build()
                ).build()
        )
        val overlaySection = SectionedItemList.create(itemList1.build(),
            carContext.resources.getString(R.string.map_overlays))

        val templateBuilder = ListTemplate.Builder().setTitle(carContext.resources.getString(R.string.settings))
            .setActionStrip(ActionStrip.Builder().addAction(closeAction).build()).setHeaderAction(Action.BACK)
            .addSectionedList(overlaySection)

        // Terrain toggle is only offered to premium subscribers
        if (subscriptionController.hasPremiumPrivileges) {
            // The premium check runs on every template build, so the section appears or disappears
            // the next time the host asks for a template after the subscription changes. When the
            // section is shown, the terrain toggle reads as checked until false has been stored
            // under its key.
            val mapControlsSection = SectionedItemList.create(
                ItemList.Builder().addItem(
                    Row.Builder().setTitle(carContext.resources.getString(R.string.enable_terrain_title))
                        .setToggle(
                            Toggle.Builder { isChecked ->
                                settingsController.putBoolean(settingsKeys.KEY_ANDROID_AUTO_TERRAIN_ENABLED, isChecked)
                            }
                                .setChecked(settingsController.getBoolean(settingsKeys.KEY_ANDROID_AUTO_TERRAIN_ENABLED, true)).build()
                        ).build()
                ).build(),
                carContext.resources.getString(R.string.section_map_controls)
            )
            // Added after the overlays section, so the map controls are listed below it.
            templateBuilder.addSectionedList(mapControlsSection)
        }
        return templateBuilder.build()
    }
}
