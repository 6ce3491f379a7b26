/*
 * Shows an element on a small, static Mapbox map. inflate builds the MapView in code, turns off
 * its gestures and hides the container; bind, once the model is fully loaded, applies map sources
 * and, when the style loads, passes a saved track or area to AnnotationStyleLoader or calls
 * positionMap. positionMap sets the camera and fades the map in, and unbind removes its touch
 * listener.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.gestures.gestures
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.MapElementRowBinding
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.mapbox.OnMapStyleLoaded
import com.dalsatix.mapbox.mapstyles.MapStyle
import com.dalsatix.maps.MapStyleManager
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.GeoMath
import com.dalsatix.util.LogUtil

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import unnamed.AnnotationStyleLoader
import unnamed.ShowOnMapTouchListener

@ViewModelScoped
class MapElementRowDefinition
    @Inject
    constructor(
        private val mapStyleManager: MapStyleManager,
        internal val analyticsController: AnalyticsController,
    ) : ElementRowSingleDefinition() {
        override val rowType: Int
            get() = 1003

        override val layoutResourceId: Int = R.layout.map_element_row
        private val log: Logger by lazy {
            LoggerFactory.getLogger(MapElementRowDefinition::class.java)
        }

        // Installs ShowOnMapTouchListener, then picks the camera: fitted bounds when the model has
        // them, otherwise its center, otherwise only a warning. Invalid bounds return early,
        // before the camera is set and before the fade-in, so the container stays at the alpha 0
        // set by inflate.
        internal fun positionMap(
            model: ElementViewModel,
            binding: MapElementRowBinding,
            view: MapView,
        ) {
            view.setOnTouchListener(ShowOnMapTouchListener(view, model, this))

            val center = model.mapCenter
            val bounds = model.mapBounds
            val cameraOptions =
                if (bounds != null) {
                    if (!GeoMath.isValidBounds(bounds)) {
                        return
                    }
                    // Fits the bounds inside the insets from UIUtils.getEdgeInsets(20.0), with
                    // bearing and pitch both 0.
                    val boundsAdjusted =
                        view.mapboxMap.cameraForCoordinateBounds(
                            bounds,
                            UIUtils.getEdgeInsets(20.0),
                            0.0,
                            0.0,
                        )
                    boundsAdjusted
                } else {
                    null
                }
            if (cameraOptions != null) {
                var finalOptions = cameraOptions
                // Caps the fitted zoom at 16: a fit of 18.3 becomes 16, a fit of 12 is kept, and a
                // missing zoom counts as 0 and is left unchanged.
                if ((finalOptions.zoom ?: 0.0) > 16.0) {
                    finalOptions =
                        cameraOptions
                            .toBuilder()
                            .zoom(16.0)
                            .build()
                }
                view.mapboxMap.setCamera(finalOptions)
            } else if (center != null) {
                // With only a center, bearing and pitch reset to 0 and zoom is not set, so the map
                // keeps its current zoom.
                val finalOptions =
                    CameraOptions
                        .Builder()
                        .bearing(0.0)
                        .pitch(0.0)
                        .center(center)
                        .build()
                view.mapboxMap.setCamera(finalOptions)
            } else {
                log.warn("Insufficient information to show map at a position")
            }
            // Fades the container from 0 to 1 over 300 ms; this runs after either camera branch
            // and after the warning.
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300L
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.mapContainerMapElement.alpha = value
                }
            }.start()
        }

        override fun bind(
            binding: ViewDataBinding,
            data: Any?,
        ) {
            super.bind(binding, data)
            require(binding is MapElementRowBinding) { "binding should be of type MapElementRowBinding" }
            require(data is ElementViewModel) { "data should be of type ElementViewModel" }
            val mapView = binding.mapView ?: return
            // Only an isFullyLoaded value of exactly true proceeds; false or null leaves the map
            // without a style for this bind.
            if (data.isFullyLoaded.value == true) {
                mapStyleManager.applyStyleToMapControllable(
                    mapView,
                    data.getMapSourcesOrDefault(),
                    false,
                    object : OnMapStyleLoaded {
                        override fun onStyleLoading(mapStyle: MapStyle?) = Unit

                        override fun onStyleLoaded(style: Style) {
                            try {
                                // A saved track takes priority over a saved area; with neither,
                                // the camera is positioned without annotations.
                                when (val mapItem = data.getSavedItemTrack()) {
                                    null -> {
                                        // apply returns the area itself, so the elvis branch to
                                        // positionMap runs only when there is no area. The loader
                                        // receives 0 here and 1 for tracks.
                                        data.getSavedItemArea()?.apply {
                                            setName(data.title.value)
                                            mapView.mapboxMap
                                                .getStyle(
                                                    AnnotationStyleLoader(
                                                        mapView,
                                                        this,
                                                        this@MapElementRowDefinition,
                                                        data,
                                                        binding,
                                                        0,
                                                    ),
                                                )
                                        } ?: positionMap(data, binding, mapView)
                                    }

                                    else -> {
                                        // The name and track stats are set before the loader
                                        // receives the track.
                                        mapItem.setName(data.title.value)
                                        mapItem.updateTrackStats()
                                        mapView.mapboxMap
                                            .getStyle(
                                                AnnotationStyleLoader(
                                                    mapView,
                                                    mapItem,
                                                    this@MapElementRowDefinition,
                                                    data,
                                                    binding,
                                                    1,
                                                ),
                                            )
                                    }
                                }
                            } catch (e: Exception) {
                                // Errors are logged and reported through LogUtil.crashLibrary
                                // rather than rethrown, so they do not escape the style callback.
                                log.error("Exception in onStyleLoaded", e)
                                LogUtil.crashLibrary(e)
                            }
                        }
                    },
                )
            }
        }

        // The lint suppression covers setOnTouchListener without a performClick override. Bindings
        // of another type return before super.unbind is called.
        @SuppressLint("ClickableViewAccessibility")
        override fun unbind(binding: ViewDataBinding) {
            if (binding !is MapElementRowBinding) return
            val view = binding.mapView
            // Drops the listener that positionMap installed, along with the model and this
            // definition it was given.
            view?.setOnTouchListener(null)
            super.unbind(binding)
        }

        // Builds the MapView in code and attaches it to the inflated layout; a binding of any
        // other type throws IllegalArgumentException.
        override fun inflate(root: ViewGroup): ViewDataBinding {
            val binding =
                super.inflate(root)

            if (binding !is MapElementRowBinding) {
                throw IllegalArgumentException("Invalid binding.")
            }
            val context = root.context
            // Only these four plugin IDs are loaded, and styleUri is null, so no style appears
            // until bind applies one.
            val gestureplugins =
                listOf(
                    Plugin.Mapbox("MAPBOX_ANNOTATION_PLUGIN_ID"),
                    Plugin.Mapbox("MAPBOX_CAMERA_PLUGIN_ID"),
                    Plugin.Mapbox("MAPBOX_GESTURES_PLUGIN_ID"),
                    Plugin.Mapbox("MAPBOX_LIFECYCLE_PLUGIN_ID"),
                )
            val view =
                MapView(
                    context,
                    MapInitOptions(
                        context = context,
                        plugins = gestureplugins,
                        styleUri = null,
                    ),
                )
            // Pan, zoom, rotate and pitch gestures are off, so the map stays where positionMap
            // frames it.
            view.gestures.apply {
                pinchToZoomEnabled = false
                quickZoomEnabled = false
                rotateEnabled = false
                pitchEnabled = false
                scrollEnabled = false
            }
            binding.mapContainerMapElement.addView(view)
            // Hidden until positionMap fades it in.
            binding.mapContainerMapElement.alpha = 0f
            binding.mapView = view
            return binding
        }

        override fun isNeeded(data: Any?): Boolean {
            // Needed whenever geometry has a value, even before loading finishes; in that case
            // bind returns without applying a style until isFullyLoaded is true.
            return (data as? ElementViewModel)?.geometry?.value != null
        }

        companion object
    }
