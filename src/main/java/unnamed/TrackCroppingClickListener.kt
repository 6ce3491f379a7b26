/*
 * Handles the two buttons of track cropping: ACTION_CROP applies the crop line to the track, and
 * any other listenerType cancels. Cancel logs an event and returns to the main map behavior. Crop
 * also returns there unless it stops early for a missing crop line or too few points.
 */
package unnamed

import android.view.View
import com.dalsatix.R
import com.dalsatix.mapviews.behaviors.TrackCroppingBehavior
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.LogUtil

class TrackCroppingClickListener(private val mapBehavior: TrackCroppingBehavior, val listenerType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (listenerType) {
            ACTION_CROP -> onCropOk()
            else -> onCropCancel()
        }
    }

    private fun onCropCancel() {
        mapBehavior.analyticsController.track(MainMapActionRunnable(3))
        mapBehavior.app.mainActivity.mapFragment.showMainMapBehavior()
    }

    private fun onCropOk() {
        // Without a crop line the failure is logged, and the method returns without switching back
        // to the main map.
        val cropRange = mapBehavior.cropLine ?: run {
            LogUtil.consoleFirebase(mapBehavior.logger, 6, "Unable to crop track, trackCroppingLine is null.")
            return
        }
        val minId = cropRange.minPointId
        val maxId = cropRange.maxPointId

        // Cropping is skipped only when both ids are -1; the map still returns to the main
        // behavior below.
        if (minId != -1L || maxId != -1L) {
            when {
                // too few points: show an error toast and leave the track unchanged
                cropRange.pointCount < 2 -> {
                    UIUtils.showDefaultLongToast(R.string.crop_track_invalid_range)
                    return
                }
            }

            val track = mapBehavior.track
            // After cropping, the last synced point is set to -1, and bounds, point count and
            // stats are recomputed in this order before the track is saved, so the saved values
            // describe only the kept points.
            track.cropTrack(minId, maxId)
            track.setLastPointSynced(-1L)
            track.updateTrackBounds()
            track.updateTrackPointCount()
            track.updateTrackStats()
            track.save(true, true)
            mapBehavior.analyticsController.track(MainMapActionRunnable(2))
        }

        // revert to the main map behavior.
        mapBehavior.app.mainActivity.mapFragment.showMainMapBehavior()
    }


    companion object {
        const val ACTION_CROP = 0
    }
}
