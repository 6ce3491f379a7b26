/*
 * Once an animation ends, clears the behavior's requested camera pitch, then adds terrain to the
 * map style if the map is pitched and removes it otherwise.
 */
package com.dalsatix.mapviews.behaviors

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.dalsatix.mapbox.mapstyles.TerrainMapStyle

class TerrainStyleAnimatorListener(val behavior: MapBehavior) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        behavior.requestedCameraPitch = null
        // Update the style
        if (behavior.isPitched) {
            // A null style skips the update entirely.
            behavior.mapView.mapboxMap.style?.apply {
                TerrainMapStyle.applyToStyle(behavior.mapSourceController, this)
            }
        } else {
            behavior.mapView.mapboxMap.style?.apply {
                TerrainMapStyle.removeFromStyle(this)
            }
        }
    }
}
