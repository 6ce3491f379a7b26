/*
 * Backs a list of map features around a marked spot, along with that spot's elevation, its current
 * weather and a set of actions on it. Setting markedLocation starts an elevation lookup and, when
 * weather is enabled, a weather fetch. setFeatures resolves element models into a shared list that
 * removeFeature can prune. Three loading flags, one per source, feed one combined flag that stays
 * true while any of them is true. Every action except DOWNLOAD_MAP reads markedLocation and does
 * nothing while it is null.
 */
package com.dalsatix.activities

import android.content.Intent
import android.location.Location
import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.di.DefaultDispatcher
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elementpages.rowdefinitions.ActionButtonsElementRowDefinition.ElementActionListener
import com.dalsatix.elementpages.rowdefinitions.ActionButtonsElementRowDefinition.ElementActionType
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.ElevationSource
import com.dalsatix.mapUtil.ElevationCallback
import com.dalsatix.mapUtil.ElevationLookup
import com.dalsatix.routing.RoutingController
import com.dalsatix.weather.WeatherController
import com.dalsatix.weather.WeatherData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.DirectionResultHandler
import unnamed.DisambiguationWaypointStarter
import unnamed.StartDownloadMapBehaviorLambda
import unnamed.ElementMatcher
import unnamed.MultiCallbackDispatcher
import unnamed.StartAreaPlanningAction
import unnamed.StartRoutePlanningFromLocation

/**
 * ioDispatcher runs the weather fetch, mainDispatcher carries every LiveData write made from a
 * coroutine, and defaultDispatcher only starts the coroutine in setFeatures before it switches to
 * main.
 */
@HiltViewModel
class FeaturesListViewModel @Inject constructor(
    internal val app: MapApplication,
    private val elementModelLoader: ElementModelLoader,
    private val elevationLookup: ElevationLookup,
    internal val routingController: RoutingController,
    private val trackDirectionDownloader: TrackDirectionDownloader,
    val weatherController: WeatherController,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
): ViewModel(),
    ElementActionListener {

    internal val logger: Logger by lazy { LoggerFactory.getLogger(FeaturesListViewModel::class.java) }
    val weatherLiveData = MutableLiveData<WeatherData>()
    val featureElementModelListLiveData = MutableLiveData<List<ElementModel>>()
    val elevationLiveData = MutableLiveData<Double>()
    var distanceAndElevationString: String = ""

    /**
     * These flags start true, so the combined flag reads true until each source has reported at
     * least once.
     */
    private val elevationLoadingLiveData = MutableLiveData(true)
    private val featuresLoadingLiveData = MutableLiveData(true)
    internal val weatherLoadingLiveData = MutableLiveData(true)
    /**
     * Starts false and turns true only when updateLiveDatas or a successful removeFeature finds
     * the list empty.
     */
    val listEmptyLiveData = MutableLiveData(false)

    /**
     * Each source callback ORs its new value with the other two current values. For example,
     * elevation turning false while weather is still true yields true, and only the last of the
     * three to turn false yields false.
     */
    val loadingLiveData = MediatorLiveData<Boolean>().apply {
        addSource(elevationLoadingLiveData) {
            value =
                it || featuresLoadingLiveData.value == true || weatherLoadingLiveData.value == true
        }
        addSource(featuresLoadingLiveData) {
            value =
                it || elevationLoadingLiveData.value == true || weatherLoadingLiveData.value == true
        }
        addSource(weatherLoadingLiveData) {
            value =
                it || elevationLoadingLiveData.value == true || featuresLoadingLiveData.value == true
        }
    }

    var drawerId: String? = null

    /**
     * Assigning null stores it but starts no lookup and leaves every loading flag as it was. A
     * non-null assignment writes LiveData values directly, so it must be made on the main thread.
     */
    var markedLocation: Location? = null
        set(value) {
            field = value
            value?.let {
                elevationLoadingLiveData.value = true
                elevationLookup.forLocation(it, object : ElevationCallback {
                    // Offline lookups answer from the IO scope, so values are posted. A failed
                    // lookup delivers no point and only ends loading.
                    override fun response(coords: List<Point>, elevationSource: ElevationSource) {
                        // Only the first point's altitude is used. When no point comes back,
                        // elevationLiveData keeps whatever it held before.
                        coords.firstOrNull()?.let { point -> elevationLiveData.postValue(point.altitude()) }
                        elevationLoadingLiveData.postValue(false)
                    }
                })

                // Comparing with true treats a null setting as disabled. That branch clears the
                // weather flag at once so the combined flag is not held on weather.
                if (weatherController.weatherEnabled == true) {
                    weatherLoadingLiveData.value = true
                    viewModelScope.launch(ioDispatcher) {
                        // Any exception becomes a null result, so a failed fetch keeps the
                        // previous weatherLiveData value and still ends loading.
                        val weather = try {
                            weatherController.getCurrentWeather(it)
                        } catch (ex: Exception) {
                            logger.error("Error loading weather: $ex")
                            null
                        }
                        // LiveData values may only be set on the main thread
                        withContext(mainDispatcher) {
                            if (weather != null) {
                                weatherLiveData.value = weather
                            }
                            weatherLoadingLiveData.value = false
                        }
                    }
                } else weatherLoadingLiveData.value = false
            }
        }

    /**
     * All six actions listed here have a branch in onElementActionClicked.
     */
    override val enabledActions = MutableLiveData(
        setOf(
            ElementActionType.SAVE_WAYPOINT,
            ElementActionType.CREATE_ROUTE,
            ElementActionType.SHARE,
            ElementActionType.GUIDE_ME,
            ElementActionType.CREATE_AREA,
            ElementActionType.DOWNLOAD_MAP
        )
    )

    override val savedState = MutableLiveData(ElementSavedState.NOT_SAVED)
    override val customActionText = MutableLiveData<Map<ElementActionType, String>>()

    /**
     * The list is mutated in place, and observers are given copies made with toList, so later adds
     * and removals never change a list they already hold.
     */
    private val elementModels = ArrayList<ElementModel>()

    override fun onElementActionClicked(action: ElementActionType) {
        when (action) {
            ElementActionType.SAVE_WAYPOINT -> {
                markedLocation?.let { location ->
                    app.mainActivity.ensureMainMapReady(
                        DisambiguationWaypointStarter(location))
                }
            }
            ElementActionType.CREATE_ROUTE -> markedLocation?.let { location ->
                app.mainActivity.ensureMainMapReady(
                    StartRoutePlanningFromLocation(location))
            }
            ElementActionType.SHARE -> {
                // Builds a geo URI with latitude first, for example "geo:45.5,-122.6", and hands
                // it to whichever app handles ACTION_VIEW.
                markedLocation?.let { location ->
                    val gmmIntentUri =
                        Uri.parse("geo:" + location.latitude + "," + location.longitude)
                    gmmIntentUri?.let {
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        app.mainActivity.startActivity(mapIntent)
                    }
                }
            }
            ElementActionType.GUIDE_ME -> {
                markedLocation?.let { location ->
                    val mainActivity = app.mainActivity
                    mainActivity.mapFragment.showProgressIndicator()
                    // Point.fromLngLat takes longitude first, the reverse of the order used for
                    // the share URI above.
                    val destination =
                        Point.fromLngLat(location.longitude, location.latitude)
                    // The progress indicator is shown before the request starts. The outcome goes
                    // to DirectionResultHandler, which is given the activity, this listener and
                    // the original location.
                    trackDirectionDownloader.getDirections(
                        destination,
                        DirectionResultHandler(mainActivity, this, location)
                    )
                }
            }
            ElementActionType.CREATE_AREA -> {
                markedLocation?.let { location ->
                    app.mainActivity.ensureMainMapReady(
                        StartAreaPlanningAction(location))
                }
            }
            // Does not depend on markedLocation, so it works even before any location has been
            // set.
            ElementActionType.DOWNLOAD_MAP -> {
                app.mainActivity.ensureMainMapReady(
                    StartDownloadMapBehaviorLambda.DOWNLOAD_MAP)
            }
            else -> logger.error("Action $action is unsupported")
        }
    }

    /**
     * LiveData is updated only when the matcher removed at least one entry, so an unknown id and
     * type pair emits nothing.
     */
    fun removeFeature(id: Long, type: String) {
        if (elementModels.removeAll(ElementMatcher(id, type))) {
            featureElementModelListLiveData.value = elementModels.toList()
            listEmptyLiveData.value = elementModels.isEmpty()
        }
    }

    /**
     * New results are appended to the existing list, which is never cleared here, so repeated
     * calls accumulate models. updateLiveDatas runs only for non-null results, and only that call
     * clears the features loading flag.
     */
    fun setFeatures(newElementModels: List<ElementModel>) {
        featuresLoadingLiveData.value = true
        viewModelScope.launch(defaultDispatcher) {
            withContext(mainDispatcher) {
                elementModelLoader.fetchSingleElementModel(
                    newElementModels,
                    object : ElementModelLoader.FetchElementModelListener {
                        override fun onElementModelFetched(
                            resultElementModel: ElementModel?,
                            resultSavedState: ElementSavedState
                        ) {
                            resultElementModel?.let {
                                elementModels.add(it)
                                updateLiveDatas()
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Publishes the empty flag and a snapshot of the list, then clears the features loading flag.
     */
    internal fun updateLiveDatas() {
        listEmptyLiveData.value = elementModels.isEmpty()
        featureElementModelListLiveData.value = elementModels.toList()
        featuresLoadingLiveData.value = false
    }
}
