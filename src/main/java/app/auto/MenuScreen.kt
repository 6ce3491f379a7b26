/*
 * Presents the car menu as a grid of five tiles: routes, add waypoint, a record-or-finish track
 * tile, search and settings. The six tile objects are built once in init with their click
 * listeners and then reused, and onGetTemplate only picks which recording tile fills the third
 * slot based on trackRecordingController. A preference-backed LiveData on the last recording
 * status is observed for the screen's lifetime and invalidates the screen on change, so the host
 * asks for a new template and the recording tile flips. trackRecordingController must be assigned
 * after construction and before the first template request.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.support2.SharedPreferenceLiveData
import app.data.TrackRecordingController
import app.car.CarTrackRecordingHelper
import app.di.ProviderFactory
import app.auth.FunctionObserver

import com.dalsatix.android.gaiagps.pro.R

/**
 * routeScreenProvider here is a constructor parameter with the same name as the lateinit property
 * below; inside init the name refers to the parameter, which goes to the routes tile's
 * ConditionalNavigationAction, and this class never assigns the property.
 */
class MenuScreen(
    carContext: CarContext,
    settingsController: SettingsStore,
    settingsKeys: PreferenceKeys,
    routeScreenProvider: ProviderFactory,
    searchScreenProvider: ProviderFactory,
    phoneRouteTooltipScreenProvider: ProviderFactory
) : Screen(carContext) {
    /**
     * Read in every onGetTemplate call; reading it before assignment throws
     * UninitializedPropertyAccessException, so whoever creates the screen must set it first.
     */
    lateinit var trackRecordingController: TrackRecordingController
    lateinit var routeSessionHolder: CarTrackRecordingHelper
    lateinit var routeScreenProvider: ProviderFactory

    /**
     * Tiles do not change once built, so they are kept as fields and only arranged anew for each
     * template.
     */
    private val routesItem: GridItem
    private val addWaypointItem: GridItem
    private val recordTrackItem: GridItem
    private val finishTrackItem: GridItem
    private val searchItem: GridItem
    private val settingsItem: GridItem

    private var screen: Screen? = null

    init {
        routesItem = GridItem.Builder()
            .setImage(CarIcon.Builder(IconCompat.b(carContext, R.drawable.ic_route_bg)).build())
            .setTitle(carContext.resources.getString(R.string.routes))
            .setOnClickListener(
                ConditionalNavigationAction(
                    settingsController,
                    settingsKeys,
                    this,
                    phoneRouteTooltipScreenProvider,
                    routeScreenProvider
                )
            ).build()

        // The three location tiles all use LocationClickListener with this screen and the car
        // context, differing only by the index passed in: 0 here, 1 for record and 2 for finish.
        addWaypointItem = GridItem.Builder()
            .setImage(CarIcon.Builder(IconCompat.b(carContext, R.drawable.ic_waypoint_bg)).build())
            .setTitle(carContext.resources.getString(R.string.add_waypoint))
            .setOnClickListener(LocationClickListener(this, carContext, 0))
            .build()

        recordTrackItem = GridItem.Builder()
            .setImage(
                CarIcon.Builder(IconCompat.b(carContext, R.drawable.ic_track_record_start_bg))
                    .build()
            )
            .setTitle(carContext.resources.getString(R.string.record_track))
            .setOnClickListener(LocationClickListener(this, carContext, 1))
            .build()

        finishTrackItem = GridItem.Builder()
            .setImage(
                CarIcon.Builder(IconCompat.b(carContext, R.drawable.ic_track_record_end_bg))
                    .build()
            )
            .setTitle(carContext.resources.getString(R.string.finish_track))
            .setOnClickListener(LocationClickListener(this, carContext, 2))
            .build()

        searchItem = GridItem.Builder()
            .setImage(CarIcon.Builder(IconCompat.b(carContext, R.drawable.ic_search_bg)).build())
            .setTitle(carContext.resources.getString(R.string.search))
            .setOnClickListener(ClickAction(this, searchScreenProvider, 1))
            .build()

        settingsItem = GridItem.Builder()
            .setImage(CarIcon.Builder(IconCompat.b(carContext, R.drawable.ic_settings_bg)).build())
            .setTitle(carContext.resources.getString(R.string.settings))
            .setOnClickListener(ScreenClickListener(this, 1))
            .build()

        // The preference key is settingsKeys.lastRecordingStatus cast to String, so a non-String
        // value there throws ClassCastException while the screen is being built. Observing with
        // this screen as lifecycle owner ties the subscription to the screen's lifecycle.
        SharedPreferenceLiveData(
            settingsController.sharedPreferences,
            settingsKeys.lastRecordingStatus.value as String,
            "",
            2
        ).observe(
            this,
            FunctionObserver {
                // The new value is ignored; invalidating only makes the host request a new
                // template, where isRecording is read again.
                invalidate()
            }
        )
    }

    override fun onGetTemplate(): Template {
        // Example: while a recording is active the third tile is finishTrackItem, otherwise
        // recordTrackItem; the other four tiles keep their positions either way.
        val isRecording = trackRecordingController.isRecording()
        return GridTemplate.Builder()
            .setHeader(
                Header.Builder()
                    .setStartHeaderAction(Action.BACK)
                    .setTitle(carContext.resources.getString(R.string.menu))
                    .build()
            )
            .setSingleList(
                ItemList.Builder()
                    .addItem(routesItem)
                    .addItem(addWaypointItem)
                    .addItem(if (isRecording) finishTrackItem else recordTrackItem)
                    .addItem(searchItem)
                    .addItem(settingsItem)
                    .build()
            )
            .build()
    }
}
