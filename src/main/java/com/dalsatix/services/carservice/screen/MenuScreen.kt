/*
 * Shows the car menu as a grid of five items: routes, add waypoint, record or finish track, search
 * and settings. The items are built once at construction. Each template only picks between the
 * record and finish items, based on the track recording state. A live setting holding the last
 * recording status is observed, and any change to it rebuilds the grid. This keeps that item in
 * step even when recording starts or stops from another screen. Taps push other screens from
 * injected providers or call MapActions, whose callbacks also invalidate.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.OnClickListener
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import com.dalsatix.R
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.services.carservice.MapActions
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import javax.inject.Inject
import javax.inject.Provider

class MenuScreen @Inject constructor(
    carContext: CarContext,
    settingsController: SettingsController,
    settingsKeys: SettingsKeys,
    routeScreenProvider: Provider<RouteScreen>,
    searchScreenProvider: Provider<SearchScreen>,
    phoneRouteTooltipScreenProvider: Provider<PhoneRouteTooltipScreen>,
) : Screen(carContext) {
    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var mapActions: MapActions

    @Inject
    lateinit var menuScreenProvider: Provider<MenuScreen>

    @Inject
    lateinit var settingScreenProvider: Provider<SettingScreen>

    @Inject
    lateinit var trackRecordingController: TrackRecordingController

    private val routesItem =
        GridItem.Builder()
            .setImage(
                CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        R.drawable.ic_route_bg,
                    ),
                ).build(),
            )
            .setTitle(carContext.resources.getString(R.string.routes))
            .setOnClickListener(
                OnClickListener {
                    // The phone route tooltip is shown once before the route list
                    if (settingsController.getBoolean(settingsKeys.KEY_PHONE_ROUTE_TOOLTIP_SHOWN, false)) {
                        screenManager.push(routeScreenProvider.get())
                    } else {
                        // The flag is stored before the push, so the tooltip appears only on the
                        // first tap even if the driver backs out of it. Every later tap goes
                        // straight to a new RouteScreen.
                        settingsController.putBoolean(settingsKeys.KEY_PHONE_ROUTE_TOOLTIP_SHOWN, true)
                        screenManager.push(phoneRouteTooltipScreenProvider.get())
                    }
                },
            )
            .build()

    private val addWaypointItem =
        GridItem.Builder()
            .setImage(
                CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        R.drawable.ic_waypoint_bg,
                    ),
                ).build(),
            )
            .setTitle(carContext.resources.getString(R.string.add_waypoint))
            .setOnClickListener(
                OnClickListener {
                    // The confirmation screen is pushed only when addWaypoint calls back.
                    mapActions.addWaypoint {
                        screenManager.push(WaypointCreatedScreen(carContext))
                    }
                },
            )
            .build()

    /**
     * Shown only while not recording; endRouting, shown in its place while recording, finishes the
     * track.
     */
    private val recordTrackItem =
        GridItem.Builder()
            .setImage(
                CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        R.drawable.ic_track_record_start_bg,
                    ),
                ).build(),
            )
            .setTitle(carContext.resources.getString(R.string.record_track))
            .setOnClickListener(
                OnClickListener {
                    // The callback invalidates, so onGetTemplate swaps this item for endRouting
                    // once recording has begun.
                    mapActions.beginRecording { invalidate() }
                },
            ).build()

    val endRouting =
        GridItem.Builder()
            .setImage(
                CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        R.drawable.ic_track_record_end_bg,
                    ),
                ).build(),
            )
            .setTitle(carContext.resources.getString(R.string.finish_track))
            .setOnClickListener(
                OnClickListener {
                    // Once recording has ended, the callback invalidates and recordTrackItem takes
                    // this item's place again.
                    mapActions.endRecording { invalidate() }
                },
            ).build()

    private val searchItem =
        GridItem.Builder()
            .setImage(
                CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_search_bg))
                    .build(),
            )
            .setTitle(carContext.resources.getString(R.string.search))
            .setOnClickListener(
                OnClickListener {
                    screenManager.push(searchScreenProvider.get())
                },
            ).build()

    private val settingsItem =
        GridItem.Builder()
            .setImage(
                CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        R.drawable.ic_settings_bg,
                    ),
                ).build(),
            )
            .setTitle(carContext.resources.getString(R.string.settings))
            .setOnClickListener(
                OnClickListener {
                    screenManager.push(settingScreenProvider.get())
                },
            )
            .build()

    var root: Screen? = null

    init {
        // The observed value itself is not used, with an empty string as its default. The observer
        // only triggers invalidate() when the stored status changes, and it is bound to this
        // screen's lifecycle.
        settingsController.getLiveString(
            settingsKeys.KEY_LAST_RECORDING_STATUS,
            "",
        ).observe(
            this,
        ) {
            invalidate()
        }
    }

    override fun onGetTemplate(): Template {
        // Read fresh for every template. It is the only state that changes the grid's contents.
        val isRecording = trackRecordingController.isRecording()

        val itemList =
            ItemList.Builder()
                .addItem(routesItem)
                .addItem(addWaypointItem)
                .addItem(
                    if (isRecording) {
                        endRouting
                    } else {
                        recordTrackItem
                    },
                )
                .addItem(searchItem)
                .addItem(settingsItem)
                .build()

        // The BACK header action lets the host pop this menu. The single list shows the five items
        // in the order they were added above.
        return GridTemplate.Builder()
            .setHeaderAction(Action.BACK)
            .setTitle(carContext.resources.getString(R.string.menu))
            .setSingleList(itemList)
            .build()
    }
}
