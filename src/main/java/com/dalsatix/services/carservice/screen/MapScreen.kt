/*
 * Base class for car map screens. It holds the map buttons that drive a MapboxSurfaceListener and
 * MapActions, and keeps their icons in step with the listener's state. Buttons whose icon changes
 * are kept as unbuilt Action builders. setupIcons sets their icons from the current state, and a
 * subclass builds them in onGetTemplate. Clicks, and scroll changes observed on the listener, call
 * invalidate(), so the host requests a new template and the icons are recomputed. The injected
 * fields are filled after construction, so setupIcons and the click handlers need injection to be
 * finished.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.OnClickListener
import androidx.core.graphics.drawable.IconCompat
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.services.carservice.MapActions
import com.dalsatix.services.carservice.MapboxSurfaceListener
import javax.inject.Inject
import javax.inject.Provider

abstract class MapScreen(
    carContext: CarContext,
    val mapboxSurfaceListener: MapboxSurfaceListener,
) : Screen(carContext) {
    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var mapActions: MapActions

    @Inject
    lateinit var settingScreenProvider: Provider<SettingScreen>

    /**
     * Left unbuilt so setupIcons can set its icon. Callers build() a new Action for each template,
     * so the icon reflects the mode at that moment.
     */
    val locateMe =
        Action.Builder()
            .setOnClickListener(
                OnClickListener {
                    // Flips between LOCK and HEADING (after a pan it only recenters). invalidate()
                    // then asks the host for a new template, so the icon follows the new mode.
                    mapActions.locateMe(mapboxSurfaceListener)
                    // The mode is read after locateMe() has changed it, so the event names the new
                    // mode: HEADING tracks Locate Heading and LOCK tracks Locate Direction.
                    when (mapboxSurfaceListener.locateMode) {
                        MapboxSurfaceListener.LocateMode.HEADING -> {
                            analyticsController.track("Android Auto Locate Heading")
                        }
                        MapboxSurfaceListener.LocateMode.LOCK -> {
                            analyticsController.track("Android Auto Locate Direction")
                        }
                    }
                    invalidate()
                },
            )

    /**
     * The listener's zoom() with no amount drops any pinch override and cycles FAR, MID, CLOSE,
     * then back to FAR, moving the camera. The event names the level left: FAR as Auto, the
     * others as Base.
     */
    private val zoomToggleAction =
        Action.Builder()
            .setOnClickListener(
                OnClickListener {
                    when (mapboxSurfaceListener.zoomLevel) {
                        MapboxSurfaceListener.ZoomLevel.FAR -> {
                            mapboxSurfaceListener.zoom()
                            analyticsController.track("Android Auto Zoom Level Auto")
                        }
                        MapboxSurfaceListener.ZoomLevel.MID -> {
                            mapboxSurfaceListener.zoom()
                            analyticsController.track("Android Auto Zoom Level Base")
                        }
                        MapboxSurfaceListener.ZoomLevel.CLOSE -> {
                            mapboxSurfaceListener.zoom()
                            analyticsController.track("Android Auto Zoom Level Base")
                        }
                    }
                    invalidate()
                },
            )

    /**
     * Each tap pushes a new SettingScreen from the injected provider.
     */
    val settings =
        Action.Builder()
            .setIcon(
                CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        R.drawable.ic_auto_settings,
                    ),
                ).build(),
            )
            .setOnClickListener(
                OnClickListener {
                    screenManager.push(settingScreenProvider.get())
                },
            )
            .build()

    /**
     * Zooms in by an amount of 1.0 through the listener. It calls no invalidate(), so no new
     * template is requested.
     */
    val zoomInAction =
        Action.Builder()
            .setOnClickListener(
                OnClickListener {
                    mapboxSurfaceListener.zoom(1.0)
                },
            )
            .setIcon(
                CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        R.drawable.ic_auto_zoom_in,
                    ),
                ).build(),
            ).build()
    /**
     * The library's standard pan action: the host draws its own pan control and handles pan mode.
     */
    val panAction = Action.Builder(Action.PAN).build()

    /**
     * Works like zoomInAction, with an amount of -1.0.
     */
    val zoomOutAction =
        Action.Builder()
            .setOnClickListener(
                OnClickListener {
                    mapboxSurfaceListener.zoom(-1.0)
                },
            )
            .setIcon(
                CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        R.drawable.ic_auto_zoom_out,
                    ),
                ).build(),
            ).build()

    val addWaypointAction =
        Action.Builder()
            .setOnClickListener(
                OnClickListener {
                    // The confirmation screen is pushed only when addWaypoint calls back. The
                    // analytics event below is tracked as soon as addWaypoint returns, not when
                    // the callback runs.
                    mapActions.addWaypoint {
                        screenManager.push(WaypointCreatedScreen(carContext))
                    }
                    analyticsController.track("Android Auto Waypoint Added")
                },
            )
            .setIcon(
                CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        R.drawable.ic_waypoint,
                    ),
                ).build(),
            ).build()

    /**
     * Left unbuilt like locateMe, so setupIcons can swap between the record and stop icons.
     */
    val toggleRecordingAction =
        Action.Builder()
            .setOnClickListener(
                OnClickListener {
                    if (mapActions.isRecording()) {
                        // invalidate() runs inside the callback, after the recording state has
                        // changed, so the next setupIcons reads the updated isRecording().
                        mapActions.endRecording { invalidate() }
                    } else {
                        mapActions.beginRecording { invalidate() }
                    }
                    analyticsController.track("Android Auto Recording Toggled")
                },
            )

    init {
        // Observed with this screen as the lifecycle owner, so updates stop when the screen is
        // destroyed. Each change rebuilds the template, so the locate button switches to or from
        // the recenter icon.
        mapboxSurfaceListener.hasScrolled.observe(this) {
            invalidate()
        }
    }

    fun setupIcons() {
        val locateMeIcon =
            when (mapboxSurfaceListener.locateMode) {
                MapboxSurfaceListener.LocateMode.LOCK -> R.drawable.ic_auto_direction
                MapboxSurfaceListener.LocateMode.HEADING -> R.drawable.ic_auto_navigate
            }
        // A pan overrides the mode icon: while hasScrolled is true the button shows
        // ic_auto_locate, and a null or false value falls back to the mode icon. For example,
        // HEADING with no scroll gives ic_auto_navigate.
        val gpsIcon = if (mapboxSurfaceListener.hasScrolled.value == true) R.drawable.ic_auto_locate else locateMeIcon
        locateMe.setIcon(
            CarIcon.Builder(IconCompat.createWithResource(carContext, gpsIcon)).build(),
        )

        // Only CLOSE shows zoom-out. FAR and MID both show zoom-in.
        val zoomLevelIcons =
            when (mapboxSurfaceListener.zoomLevel) {
                MapboxSurfaceListener.ZoomLevel.FAR -> R.drawable.ic_auto_zoom_in
                MapboxSurfaceListener.ZoomLevel.MID -> R.drawable.ic_auto_zoom_in
                MapboxSurfaceListener.ZoomLevel.CLOSE -> R.drawable.ic_auto_zoom_out
            }
        zoomToggleAction.setIcon(
            CarIcon.Builder(IconCompat.createWithResource(carContext, zoomLevelIcons)).build(),
        )

        // Read from mapActions, the same source the toggle click checks, so the button shows stop
        // while recording and record otherwise.
        val isRecording = mapActions.isRecording()
        toggleRecordingAction.setIcon(
            CarIcon.Builder(
                IconCompat.createWithResource(
                    carContext,
                    if (isRecording) R.drawable.ic_auto_stop else R.drawable.ic_auto_record,
                ),
            ).build(),
        )
    }
}
