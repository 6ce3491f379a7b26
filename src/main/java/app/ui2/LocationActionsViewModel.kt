/*
 * Holds the last known location and runs location-based actions for one screen. updateLocation
 * stores the location, raises the locating and weather flags, and starts an elevation lookup and a
 * task on ioDispatcher. selectAction branches on an action's ordinal; most branches read the
 * stored location and do nothing while it is null. Directions gather in the directions list and
 * publishDirections posts them with an empty flag. The three loading flags feed combinedState.
 */
package app.ui2

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.ObservableValue
import app.coroutines.TaskDispatcher
import app.coroutines.TaskLauncher
import app.element.ItemType
import app.element.ViewModelActions
import app.elements.PublicObjectActions
import app.elevation.ElevationLookup
import app.di.LambdaDispatcher
import app.lazy.LazyFactory
import app.lazy.LazyValue
import app.logging.LoggerProvider
import app.maneuver.RoutingController
import app.sharing.DeleteResult
import app.location2.WeatherApiClient
import com.google.android.gms.internal.measurement.d4_2
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionDownloader
import org.slf4j.Logger

class LocationActionsViewModel(
    val app: MapApplication,
    val elementModelLoader: PublicObjectActions,
    val elevationLookup: ElevationLookup,
    val routingController: RoutingController,
    val trackDirectionDownloader: TrackDirectionDownloader,
    val weatherController: WeatherApiClient,
    val defaultDispatcher: TaskDispatcher,
    val ioDispatcher: TaskDispatcher
) : ViewModel(), ViewModelActions {

    /**
     * Written by updateLocation even when null. Only ordinal 16 and the logging else branch of
     * selectAction act without it.
     */
    var lastLocation: Location? = null
    var mapTitle: String? = null

    val loggerLazy: LazyValue = LazyFactory.create(LoggerProvider(7))

    val locationInfo = MutableLiveData<Any>()
    val directionsResult = MutableLiveData<List<Any?>>()
    val weatherData = MutableLiveData<Any>()

    var pageTitle: String = ""

    /**
     * The loading flags start true and isEmptyState starts false. In this class only
     * publishDirections clears a flag, and only isRouting.
     */
    val isLocating = MutableLiveData(true)
    val isRouting = MutableLiveData(true)
    val isWeatherLoading = MutableLiveData(true)
    val isEmptyState = MutableLiveData(false)

    // Combines the three loading flags into one observable state.
    val combinedState: ObservableValue<Boolean> = ObservableValue<Boolean>(2).also { state ->
        state.addSource(isLocating, SourceObserver(1, LoadingStateUpdater(state, this, 0)))
        state.addSource(isRouting, SourceObserver(1, LoadingStateUpdater(state, this, 1)))
        state.addSource(isWeatherLoading, SourceObserver(1, LoadingStateUpdater(state, this, 2)))
    }

    /**
     * Starts with all six actions enabled; nothing in this class changes the set.
     */
    override val enabledActions: MutableLiveData<Set<ItemType>> = MutableLiveData(
        setOf(
            ItemType.SAVE,
            ItemType.CREATE_ROUTE,
            ItemType.SHARE,
            ItemType.GUIDE_ME,
            ItemType.CREATE_AREA,
            ItemType.DOWNLOAD_MAP
        )
    )

    override val saveState: MutableLiveData<DeleteResult> = MutableLiveData(DeleteResult.NOT_SAVED)

    override val errorState: MutableLiveData<Any> = MutableLiveData()

    /**
     * Mutable buffer read by publishDirections, which posts a copy made with toList, so later
     * edits here do not change a list already posted.
     */
    val directions = ArrayList<Any?>()

    /**
     * Branches depend on ItemType's declaration order, so reordering that enum changes which
     * branch runs. Any ordinal not listed falls to the else branch, which only logs an error.
     */
    override fun selectAction(action: ItemType) {
        // Dispatches on the action's ordinal.
        when (action.ordinal) {
            1 -> {
                val location = lastLocation
                if (location != null) {
                    // The URI puts latitude first, for example "geo:47.6,-122.3".
                    d4_2.F(
                        app.mainActivity,
                        R.string.no_generic_handler_error,
                        "geo:${location.latitude},${location.longitude}"
                    )
                }
            }
            2 -> {
                val location = lastLocation
                if (location != null) {
                    val mainActivity = app.mainActivity
                    // Progress is shown before the request starts; the callback gets the activity,
                    // this view model and the location.
                    mainActivity.mapController().showProgress()
                    // fromLngLat takes longitude first, the reverse of the latitude/longitude
                    // order used in the geo URI above.
                    val point = Point.fromLngLat(location.longitude, location.latitude)
                    trackDirectionDownloader.getDirections(
                        point, ActionCallback(mainActivity, this, location, 1)
                    )
                }
            }
            4 -> {
                val location = lastLocation
                if (location != null) {
                    app.mainActivity.runWhenReady(ItemClickListener(DisambiguationAction(location, 1), 4))
                }
            }
            14 -> {
                val location = lastLocation
                if (location != null) {
                    app.mainActivity.runWhenReady(
                        ItemClickListener(androidx.lifecycle.j1_2(2, this, location), 0)
                    )
                }
            }
            15 -> {
                val location = lastLocation
                if (location != null) {
                    app.mainActivity.runWhenReady(ItemClickListener(DisambiguationAction(location, 0), 1))
                }
            }
            // The only branch that runs without a stored location.
            16 ->
                app.mainActivity.runWhenReady(ItemClickListener(LambdaDispatcher(1), 2))
            else ->
                (loggerLazy.value as Logger).error("Action $action is unsupported")
        }
    }

    /**
     * A null location is stored, but the method then returns at once, so the flags and earlier
     * results stay as they were.
     */
    fun updateLocation(location: Location?) {
        this.lastLocation = location
        if (location == null)
            return

        // Each flag is set before its matching request starts, so an observer sees loading while
        // the work runs.
        isLocating.value = true

        elevationLookup.lookupElevation(location, androidx.car.app.navigation.model.a_2(this, 3))

        isWeatherLoading.value = true

        // Runs on ioDispatcher and receives this view model and the captured location.
        TaskLauncher.launch(
            androidx.lifecycle.c1_2.g(this),
            ioDispatcher,
            null,
            androidx.lifecycle.l_2(this, location, null, 4),
            2
        )
    }

    companion object {
        @JvmStatic
        fun publishDirections(viewModel: LocationActionsViewModel) {
            val list = viewModel.directions
            viewModel.isEmptyState.postValue(list.isEmpty())
            viewModel.directionsResult.postValue(list.toList())
            viewModel.isRouting.postValue(false)
        }
    }
}
