/*
 * Runs one track-cropping step chosen by mode: 0 hands the crop_track_invalid_range string and the
 * main activity to d4_2.S, and any other value exits the cropping behavior through its host.
 */
package com.dalsatix.mapviews.behaviors

import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.android.gaiagps.pro.R

class CropTrackLambda(
    private val owner: TrackCroppingBehavior,
    private val mode: Int,
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                val activity = owner.app.mainActivity
                d4_2.S(R.string.crop_track_invalid_range, activity, true)
            }
            else -> {
                owner.behaviorHost.exitBehavior()
            }
        }
    }
}
