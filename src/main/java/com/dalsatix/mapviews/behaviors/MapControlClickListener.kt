/*
 * On click, type 0 only dismisses the NUX popup if one exists. Any other type toggles the camera
 * between flat and a saved pitch. In the flatten path terrain is also switched off. The click then
 * animates the camera to the new pitch and reports the press to analytics.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View
import androidx.appcompat.widget.c_2
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import app.di.LambdaDispatcher

/** Handles the map's control buttons: 0 dismisses the NUX popup, anything else toggles 3D terrain. */
class MapControlClickListener(val behavior: MapBehavior, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                behavior.nuxPopup?.dismiss()
                return
            }
            else -> {
                val pitch: Double
                // When tilted, the button icon is reset and terrain is disabled. If disableTerrain
                // throws UseMainMapBehavior, the work is handed to the main map behavior instead.
                if (behavior.isTilted()) {
                    val terrainButton = behavior.terrainButton
                    if (terrainButton != null) {
                        terrainButton.setImageResource(R.drawable.fab_3d)
                    }
                    try {
                        behavior.disableTerrain()
                    } catch (e: MapBehavior.UseMainMapBehavior) {
                        behavior.withMainMapBehavior(FunctionConsumer2(1, LambdaDispatcher(15)))
                    }
                    pitch = 0.0
                } else {
                    // When terrain can't be enabled, the click returns before any camera change or
                    // analytics event.
                    if (!behavior.canEnableTerrain()) {
                        return
                    }
                    val terrainFeature = behavior.terrainFeature
                    // The pitch is read from the terrain setting and defaults to 0 when unset,
                    // which the check below raises to 30; a saved 45 stays 45.
                    var savedPitch = terrainFeature.settings.getFloat("terrain.pitch", 0.0f).toDouble()
                    // Tilting back in never goes flatter than 30 degrees.
                    if (savedPitch < 30.0) {
                        savedPitch = 30.0
                    }
                    pitch = savedPitch
                }
                // The target pitch is recorded and pitchChanged is reset before the animation
                // starts.
                behavior.targetPitch = pitch
                behavior.pitchChanged = false
                val options = behavior.newCameraOptionsBuilder().pitch(pitch).build()
                behavior.animateCamera(options, 150L, animatorListener = c_2(behavior, 4))
                val analytics = ampli
                val mainActivity = behavior.analyticsProperties().app.mainActivity
                // A missing main activity or behavior reports 0.0 for latitude, and the same holds
                // for longitude and zoom below.
                val latitude = mainActivity?.currentMapBehavior()?.latitude() ?: 0.0
                val layerIds = behavior.analyticsProperties().mapLayerIds()
                val mainActivity2 = behavior.analyticsProperties().app.mainActivity
                val longitude = mainActivity2?.currentMapBehavior()?.longitude() ?: 0.0
                behavior.analyticsProperties()
                val overlayNames = behavior.analyticsProperties().overlayNames()
                // In the flatten path this flag is read after disableTerrain has run.
                val terrainEnabled = behavior.analyticsProperties().isTerrainEnabled()
                val mainActivity3 = behavior.analyticsProperties().app.mainActivity
                val zoom = mainActivity3?.currentMapBehavior()?.zoom() ?: 0.0
                analytics.press3DButton(latitude, layerIds, longitude, "map", null, overlayNames, terrainEnabled, zoom)
            }
        }
    }
}
