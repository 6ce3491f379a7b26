/*
 * Runs one of two actions for a TrackCroppingBehavior, chosen by mode: mode 0 reports a
 * viewed-track-cropping event built from the behavior's camera, map context and device state, and
 * any other mode animates the camera to frame the track.
 */
package unnamed

import com.dalsatix.mapviews.behaviors.TrackCroppingBehavior
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.union
import ly.iterative.itly.Itly

class TrackCroppingRunnable(
  private val behavior: TrackCroppingBehavior,
  private val mode: Int
) : Runnable {
  override fun run() {
    when (mode) {
      0 -> {
        // Missing bearing and zoom are sent as 0.0; the duration is milliseconds since
        // behaviorStartTimeMs, truncated to Int, or 0 when no start time is set.
        Itly.viewedTrackCroppingBehavior(
          behavior.cameraBearing ?: 0.0,
          behavior.behaviorStartTimeMs?.let { System.currentTimeMillis() - it }?.toInt() ?: 0,
          behavior.mapContextPropertyGroup.selectedMapSources,
          behavior.cameraZoom ?: 0.0,
          behavior.globalMobilePropertyGroup.carrier,
          behavior.globalMobilePropertyGroup.isCellular,
          behavior.eventSource.forViewedTrackCroppingBehavior(),
          behavior.globalMobilePropertyGroup.isRecording,
          online = behavior.globalMobilePropertyGroup.isOnline,
          overlays = behavior.mapContextPropertyGroup.overlays,
          terrainEnabled = behavior.mapContextPropertyGroup.terrainEnabled,
          cameraPitch = behavior.cameraPitch
        )
      }
      else -> {
        // A track with null bounds leaves the camera untouched.
        behavior.track.getTrackBounds()?.let { bounds ->
          // animate the camera to the bounds of the track, inside the overlay edge insets
          // plus a margin of 20 around the track
          val cameraOptions = behavior.mapView.getMapboxMap().cameraForCoordinateBounds(bounds,
              union(behavior.getOverlayEdgeInsets(),
              UIUtils.getEdgeInsets(20.0)),
              0.0,
              0.0
          )
          behavior.animateCameraPosition(cameraOptions, 0L)
        }
      }
    }
  }
}
