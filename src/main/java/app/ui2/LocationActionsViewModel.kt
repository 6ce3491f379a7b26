package app.ui2

import com.dalsatix.util.showDefaultToast
import android.net.Uri
import android.content.Intent
import android.content.ActivityNotFoundException
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MediatorLiveData
import app.coroutines.TaskDispatcher
import com.dalsatix.elementpages.rowdefinitions.ActionButtonsElementRowDefinition.ElementActionType
import app.element.ViewModelActions
import app.elements.PublicObjectActions
import app.elevation.ElevationLookup
import app.di.LambdaDispatcher
import app.maneuver.RoutingController
import app.sharing.DeleteResult
import com.dalsatix.weather.WeatherController
import com.mapbox.geojson.Point
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import app.util3.AmpliEventSource
import app.util3.GeoUtils2
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionDownloader
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LocationActionsViewModel(
    val app: MapApplication,
    val elementModelLoader: PublicObjectActions,
    val elevationLookup: ElevationLookup,
    val routingController: RoutingController,
    val trackDirectionDownloader: TrackDirectionDownloader,
    val weatherController: WeatherController,
    val defaultDispatcher: TaskDispatcher,
    val ioDispatcher: TaskDispatcher
) : ViewModel(), ViewModelActions {

    /**
     * This stays null until updateLocation receives a location. Every action that needs it does
     * nothing while it is null.
     */
    var lastLocation: Location? = null
    var mapTitle: String? = null

    /**
     * The logger is created on first use, not when the view model is built.
     */
    val loggerLazy: Lazy<Logger> = lazy { LoggerFactory.getLogger(LocationActionsViewModel::class.java) }

    val locationInfo = MutableLiveData<Any>()
    val directionsResult = MutableLiveData<List<Any?>>()
    val weatherData = MutableLiveData<Any>()

    var pageTitle: String = ""

    /**
     * The loading flags start as true, so combinedState reports loading before the first location
     * arrives.
     */
    val isLocating = MutableLiveData(true)
    val isRouting = MutableLiveData(true)
    val isWeatherLoading = MutableLiveData(true)
    val isEmptyState = MutableLiveData(false)

    // Combines the three loading flags into one observable state.
    val combinedState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { state ->
        state.addSource(isLocating, SourceObserver(1, LoadingStateUpdater(state, this, 0)))
        state.addSource(isRouting, SourceObserver(1, LoadingStateUpdater(state, this, 1)))
        state.addSource(isWeatherLoading, SourceObserver(1, LoadingStateUpdater(state, this, 2)))
    }

    override val enabledActions: MutableLiveData<Set<ElementActionType>> = MutableLiveData(
        setOf(
            ElementActionType.SAVE,
            ElementActionType.CREATE_ROUTE,
            ElementActionType.SHARE,
            ElementActionType.GUIDE_ME,
            ElementActionType.CREATE_AREA,
            ElementActionType.DOWNLOAD_MAP
        )
    )

    override val saveState: MutableLiveData<DeleteResult> = MutableLiveData(DeleteResult.NOT_SAVED)

    override val errorState: MutableLiveData<Any> = MutableLiveData()

    /**
     * Directions collect here, and publishDirections posts a copy of them.
     */
    val directions = ArrayList<Any?>()

    override fun selectAction(action: ElementActionType) {
        // Dispatches on the action's ordinal.
        when (action.ordinal) {
            1 -> {
                val location = lastLocation
                if (location != null) {
                    // The URI puts latitude first, for example "geo:46.5,-121.3".
                    try {
                        app.mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${location.latitude},${location.longitude}")))
                    } catch (e: ActivityNotFoundException) {
                        app.mainActivity.showDefaultToast(R.string.no_generic_handler_error)
                    }
                }
            }
            2 -> {
                val location = lastLocation
                if (location != null) {
                    val mainActivity = app.mainActivity
                    mainActivity.mapController().showProgress()
                    // Point.fromLngLat takes longitude first, the reverse of Location's latitude
                    // and longitude.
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
                        ItemClickListener({ mainMapBehavior: MainMapBehavior ->
                            // The drawer is hidden only when a title is set and a drawer with that
                            // tag exists. The map-mode change is then queued until the fragment is
                            // ready.
                            val title = mapTitle
                            if (title != null) {
                                app.mainActivity.getBottomDrawerForId(title)?.hide(true)
                            }
                            val point = GeoUtils2.toPoint(location)
                            mainMapBehavior.startRoutePlanning(point, AmpliEventSource.DISAMBIGUATION_DRAWER)
                        }, 0)
                    )
                }
            }
            15 -> {
                val location = lastLocation
                if (location != null) {
                    app.mainActivity.runWhenReady(ItemClickListener(DisambiguationAction(location, 0), 1))
                }
            }
            16 ->
                app.mainActivity.runWhenReady(ItemClickListener(LambdaDispatcher(1), 2))
            else ->
                loggerLazy.value.error("Action $action is unsupported")
        }
    }

    /**
     * A null location is still stored, which clears lastLocation. It starts no lookups and leaves
     * the loading flags unchanged.
     */
    fun updateLocation(location: Location?) {
        this.lastLocation = location
        if (location == null)
            return

        // The flag is set before the lookup starts, so observers see loading before any result can
        // arrive.
        isLocating.value = true

        elevationLookup.lookupElevation(location, androidx.car.app.navigation.model.a_2(this, 3))

        isWeatherLoading.value = true

        // The launched task runs on ioDispatcher in the view model's scope. Loading is cleared
        // only after the weather has been posted.
        viewModelScope.launch(ioDispatcher) {
            weatherData.postValue(weatherController.getCurrentWeather(location))
            isWeatherLoading.postValue(false)
        }
    }

    companion object {
        @JvmStatic
        fun publishDirections(viewModel: LocationActionsViewModel) {
            val list = viewModel.directions
            viewModel.isEmptyState.postValue(list.isEmpty())
            // A copy is posted, so later changes to directions do not alter the published list.
            viewModel.directionsResult.postValue(list.toList())
            viewModel.isRouting.postValue(false)
        }
    }
}
