package com.dalsatix.mapviews.behaviors

import actions.IndexedAction
import com.amplitude.ampli.TiltMap
import com.amplitude.ampli.ampli
import com.mapbox.android.gestures.ShoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnShoveListener
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapbox.mapstyles.SkyTerrainHelper

class ShoveZoomListener(@JvmField val host: MapBehavior) : OnShoveListener {

    /**
     * This holds the pitch when the gesture began, or 0.0 when the map reports none.
     */
    @JvmField
    var shoveStartValue = 0.0

    override fun onShove(detector: ShoveGestureDetector) {
    }

    override fun onShoveBegin(detector: ShoveGestureDetector) {
        shoveStartValue = host.pitch2 ?: 0.0
    }

    override fun onShoveEnd(detector: ShoveGestureDetector) {
        val final = host.pitch2 ?: 0.0
        // This is true when the shove started on an already pitched map.
        val update3dButton = shoveStartValue > 0.0
        // A map still tilted stores its final pitch. A map that was flattened keeps the pre-shove
        // pitch as the terrain pitch.
        if (host.isTilted) {
            host.terrainFeature.setTerrainPitch(final)
        } else if (update3dButton) {
            host.terrainFeature.setTerrainPitch(shoveStartValue)
        }
        // The event is reported and the view reconfigured only when the tilt state changed during
        // the gesture. For example, a shove from 0.0 to 45.0 counts, but one from 30.0 to 45.0
        // does not.
        if (update3dButton != host.isTilted) {
            val tracker = ampli
            // Zoom and bearing are reported as 0.0 when no main map behavior is reachable.
            val zoom = host.mapContextPropertyGroup.activityHolder.mainActivity?.mainMapBehavior?.zoomLevel ?: 0.0
            val overlayIds = host.mapContextPropertyGroup.overlayIds()
            val bearing = host.mapContextPropertyGroup.activityHolder.mainActivity?.mainMapBehavior?.bearing ?: 0.0
            val baseLayerName = host.analyticsHelper.baseLayerName()
            val hasOverlays = host.analyticsHelper.hasOverlays()
            val source = TiltMap.EventSource.MAIN_MAP
            val terrainEnabled = host.analyticsHelper.terrain.isEnabled()
            host.mapContextPropertyGroup
            tracker.tiltMap(
                zoom,
                overlayIds,
                final,
                bearing,
                baseLayerName,
                hasOverlays,
                source,
                terrainEnabled,
                null,
                host.analyticsHelper.layers.count(),
                host.mapContextPropertyGroup.mapStyleId(),
                host.isTilted,
                shoveStartValue
            )
            // Leaving tilt restores the 3D button icon, reactivates the behavior and drops 3D
            // terrain.
            if (!host.isTilted) {
                val button = host.locateButton
                if (button != null) {
                    button.setImageResource(R.drawable.fab_3d)
                }
                try {
                    host.onBehaviorActivated()
                } catch (behavior: MapBehavior.UseMainMapBehavior) {
                    // When activation signals UseMainMapBehavior, the action goes through withMap
                    // instead.
                    host.withMap(MapActionAdapter(1, IndexedAction(15)))
                }
                val style = host.mapboxMap.getStyle()
                if (style != null) {
                    SkyTerrainHelper.removeTerrain3d(style)
                }
            } else if (host.enableTerrain()) {
                val style = host.mapboxMap.getStyle()
                if (style != null) {
                    SkyTerrainHelper.addTerrain3d(host.mapSourceController, style)
                    return
                }
            } else {
                val camera = host.createPaddedCameraBuilder().pitch(0.0).build()
                // A duration of 0L applies the camera change immediately.
                host.animateCamera(camera, 0L)
            }
        }
    }
}
