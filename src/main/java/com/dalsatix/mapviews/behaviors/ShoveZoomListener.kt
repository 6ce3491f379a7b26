/*
 * Watches the map's shove gesture to keep the 3D terrain state in step with the camera pitch.
 * onShoveBegin records the starting pitch. onShoveEnd compares it with isPitched to set the
 * preferred pitch and detect a change between flat and tilted. On a change, it reports a tiltMap
 * event and then flattens the map, applies terrain, or snaps the pitch back to zero.
 */
package com.dalsatix.mapviews.behaviors

import com.amplitude.ampli.TiltMap
import com.amplitude.ampli.ampli
import com.mapbox.android.gestures.ShoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnShoveListener
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapbox.mapstyles.SkyTerrainHelper

class ShoveZoomListener(@JvmField val host: MapBehavior) : OnShoveListener {

    /**
     * Pitch when the current shove began, or 0.0 when the camera reports none; only onShoveEnd
     * reads it.
     */
    @JvmField
    var shoveStartValue = 0.0

    override fun onShove(detector: ShoveGestureDetector) {
    }

    override fun onShoveBegin(detector: ShoveGestureDetector) {
        shoveStartValue = host.getPitch() ?: 0.0
    }

    override fun onShoveEnd(detector: ShoveGestureDetector) {
        val final = host.getPitch() ?: 0.0
        val update3dButton = shoveStartValue > 0.0
        // When still pitched, the end pitch becomes preferred; when flat after starting tilted,
        // the starting pitch is kept, so start 45.0 and end 0.0 leave preferredPitch at 45.0.
        if (host.isPitched) {
            host.terrainFeature.preferredPitch = final
        } else if (update3dButton) {
            host.terrainFeature.preferredPitch = shoveStartValue
        }
        // This runs only when the state flipped: start 0.0 with isPitched true, or start above 0.0
        // with isPitched false.
        if (update3dButton != host.isPitched) {
            // Reported with the same map context as the behaviours' viewed events; zoom and
            // bearing are 0.0 when the camera reports none, and tilt is the pitch the shove began at.
            ampli.tiltMap(
                host.getBearing() ?: 0.0,
                host.mapContextPropertyGroup.sources,
                final,
                host.getZoom() ?: 0.0,
                host.globalMobilePropertyGroup.carrier,
                host.globalMobilePropertyGroup.isCellular,
                TiltMap.EventSource.MAIN_MAP,
                host.globalMobilePropertyGroup.isRecording,
                null,
                host.globalMobilePropertyGroup.isOnline,
                host.mapContextPropertyGroup.overlays,
                host.mapContextPropertyGroup.terrain,
                shoveStartValue
            )
            // Returning to flat restores the 3D button icon, reactivates the behavior and removes
            // terrain from the current style.
            if (!host.isPitched) {
                val button = host.terrainButton
                if (button != null) {
                    button.setImageResource(R.drawable.fab_3d)
                }
                try {
                    host.onBehaviorActivated()
                } catch (behavior: MapBehavior.UseMainMapBehavior) {
                    host.withMap { it.onBehaviorActivated() }
                }
                val style = host.mapboxMap.getStyle()
                if (style != null) {
                    SkyTerrainHelper.removeTerrain3d(style)
                }
            } else if (host.enableTerrain()) {
                val style = host.mapboxMap.getStyle()
                if (style != null) {
                    SkyTerrainHelper.applyTerrain3d(host.mapSourceController, style)
                    return
                }
            } else {
                // When terrain cannot be enabled, the pitch is set back to 0.0 immediately with a
                // zero-length animation.
                val camera = host.cameraOptionsBuilder.pitch(0.0).build()
                host.animateCamera(camera, 0L)
            }
        }
    }
}
