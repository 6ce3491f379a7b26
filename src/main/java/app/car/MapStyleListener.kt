package app.car

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.dalsatix.mapbox.mapstyles.MapStyle
import gesture.MapStyleLoadListener
import util.AppDiagnostics

/**
 * One listener type with two behaviours chosen by kind. Kind 0 ignores style changes. When a style
 * loads, it restores any saved camera, attaches the style to providers, registers the owner for
 * preference changes, resumes started but unresumed providers and applies the camera mode. Any
 * other kind detaches providers on a style change. On load it resumes created style providers and
 * may reload styles. In both branches exceptions are logged and reported, not rethrown.
 */
class MapStyleListener(private val owner: CarMapScreen, private val kind: Int) : MapStyleLoadListener {
    private fun ignoreStyle(mapStyle: MapStyle) {}

    @Override
    override fun onMapStyleChanged(mapStyle: MapStyle) {
        when (kind) {
            0 -> ignoreStyle(mapStyle)
            else -> this.owner.detachProviders()
        }
    }

    @Override
    override fun onStyleLoaded(style: Style) {
        when (kind) {
            0 -> {
                try {
                    val cameraOptions: CameraOptions? = this.owner.savedCameraOptions
                    if (cameraOptions != null) {
                        this.owner.animateCamera(cameraOptions, 10L)
                        // Cleared so a saved camera is restored only once.
                        this.owner.savedCameraOptions = null
                    }

                    CarMapScreen.attachStyleToProviders(this.owner)
                    this.owner.settingsController.sharedPreferences
                        .registerOnSharedPreferenceChangeListener(this.owner)
                    if (this.owner.shouldApplyCameraMode) {
                        this.owner.applyCameraMode()
                    }

                    for (provider in this.owner.activeProviders) {
                        // Only providers that are created and started but not yet resumed get the
                        // map's current style; if the map is null, resume receives null.
                        if (provider.created && provider.started && !provider.resumed) {
                            val map: MapboxMap? = this.owner.getMapboxMap()
                            provider.resume(map?.getStyle())
                        }
                    }

                    this.owner.applyCameraMode()
                } catch (exception: Exception) {
                    CarMapScreen.LOG.error("Exception in onStyleLoaded", exception)
                    AppDiagnostics.logThrowable(exception)
                }
            }
            else -> {
                try {
                    // Attaches only when the list is empty, so later style loads do not attach
                    // again.
                    if (this.owner.styleProviders.isEmpty()) {
                        CarMapScreen.attachStyleToProviders(this.owner)
                    }
                    for (provider in this.owner.styleProviders) {
                        if (provider.created && !provider.resumed) {
                            provider.resume(style)
                            // Runs for each resumed provider with a source name, so several such
                            // providers reload styles several times.
                            if (provider.getSourceName() != null) {
                                this.owner.reloadStyles()
                            }
                        }
                    }
                } catch (exception: Exception) {
                    CarMapScreen.LOG.error("Exception in onStyleLoaded", exception)
                    AppDiagnostics.logThrowable(exception)
                }

            }
        }
    }
}
