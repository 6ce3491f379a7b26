package com.dalsatix.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugin
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.mapbox.mapstyles.MapStyleController
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.MapBehavior
import com.dalsatix.settings.SettingsController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.clearSplashView
import unnamed.createMapPlugins
import unnamed.initMapState

@HiltViewModel
class MapViewModel @Inject constructor(
    private val settingsController: SettingsController,
    private val mapStyleController: MapStyleController,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val log: Logger by lazy { LoggerFactory.getLogger(MapViewModel::class.java) }

    var mainMapBehavior: MainMapBehavior? = null
    /**
     * Behavior that was active when the map state was last saved, if it was not the
     * [MainMapBehavior].
     */
    var behaviorStash: MapBehavior? = null
    /**
     * Zoom cannot go below level 1. Built once per view model and reused for every map view it
     * creates.
     */
    private val cameraBoundsOptions by lazy {
        CameraBoundsOptions.Builder()
            .minZoom(1.0)
            .build()
    }

    private val plugins: List<Plugin> by lazy { createMapPlugins() }
    /**
     * Reassigned on every createMapView call; reading it before the first call throws.
     */
    private lateinit var mapInitOptions: MapInitOptions

    fun createMapView(context: MainActivity): MapView {
        // Map setup work runs on the IO dispatcher while the view is created.
        viewModelScope.launch(ioDispatcher) { initMapState() }
        // The camera starts from the last saved camera position in settings.
        mapInitOptions = MapInitOptions(
            context,
            MapInitOptions.getDefaultResourceOptions(context),
            MapInitOptions.getDefaultMapOptions(context),
            plugins,
            settingsController.getLastCameraPosition(),
            false,
            null,
            null,
        )

        val mapView = MapView(context, mapInitOptions)
        mapView.getMapboxMap().setBounds(cameraBoundsOptions)

        /** Clean up any existing [MapBehavior]. */
        if (context.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            mainMapBehavior?.stop()
            mainMapBehavior?.onDestroy()
        }
        // The view model keeps this behavior, bound to the new map view, until the next
        // createMapView call.
        mainMapBehavior = MainMapBehavior(mapView, context)
        return mapView
    }

    /** Clears the splash screen if it is still obstructing the [MapView]. */
    fun fallbackToClearSplash(splashView: View?) {
        /**
         * Avoid clearing the splash screen unless it's currently obstructing the map.
         */
        if (splashView?.visibility == View.VISIBLE) {
            // Visibility is checked on the caller's thread; the clearing runs on the main
            // dispatcher.
            viewModelScope.launch(mainDispatcher) { clearSplashView(splashView) }
        }
    }

    /**
     * Nothing is written to the bundle when there is no current behavior or no main behavior.
     */
    fun saveMapFragmentState(stateBundle: Bundle, currentBehavior: MapBehavior?) {
        if (currentBehavior == null) {
            log.info("Current map behavior is null. Cannot save fragment state.")
            return
        }
        mainMapBehavior?.let {
            // Stash any other active behavior so that it can be restored later.
            if (currentBehavior != it) {
                // A non-main behavior writes its state and is stopped before the main behavior
                // writes, so both states go into the same bundle.
                currentBehavior.saveInstanceState(stateBundle)
                currentBehavior.stop()
                behaviorStash = currentBehavior
            }
            it.saveInstanceState(stateBundle)
        } ?: log.info("Main map behavior is null. Cannot save fragment state.")
    }
}
