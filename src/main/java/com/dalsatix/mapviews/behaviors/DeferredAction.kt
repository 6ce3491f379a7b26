/*
 * Runs deferred setup for a map behavior, with the integer type choosing the job. Type 0 lays out
 * the download box on a DownloadMapBehavior, and any other type fits the camera to a
 * TrackCroppingBehavior's track. The behavior must be the subclass that the type expects, or the
 * cast throws. For the box, the order is: post the viewport, create the fill and outline polygons,
 * register the drag listeners, then load sources and set the pitch box.
 */
package com.dalsatix.mapviews.behaviors

import android.graphics.Color
import app.download2.MapDownloadViewModel
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.dalsatix.util.union

class DeferredAction(val behavior: MapBehavior, val type: Int) : Runnable {
  override fun run() {
    when (type) {
      0 -> {
        behavior as DownloadMapBehavior
        val viewport = MapDownloadViewModel.getMapCornerPoints(behavior.mapView, behavior.getOverlayEdgeInsets())
        // postValue hands the corners to the LiveData for delivery on the main thread, so
        // observers see them later rather than within this call.
        behavior.viewModel.value.downloadBoxPoints.postValue(viewport)
        // The first ring is the outer boundary and the viewport ring is a hole in it, so the fill
        // shades everything outside the download box.
        behavior.fillAnnotation = behavior.polygonAnnotationManager?.create(
          PolygonAnnotationOptions()
            .withDraggable(false)
            .withFillColor(Color.parseColor("#59000000"))
            .withPoints(listOf(behavior.worldRing, viewport))
        )
        // Only this transparent outline over the same ring is draggable, so box drags come from it
        // rather than from the fill.
        behavior.outlineAnnotation = behavior.polygonAnnotationManager?.create(
          PolygonAnnotationOptions()
            .withDraggable(true)
            .withFillOpacity(0.0)
            .withPoints(listOf(viewport))
        )

        // The handle listener and the box listener are both kept on the behavior as well as being
        // registered.
        val segmentBehavior = SegmentRef(behavior)
        behavior.dragHandleManager?.addDragListener(segmentBehavior)
        behavior.handleDragListener = segmentBehavior

        val boxDragListener = DownloadBoxDragListener(behavior)
        behavior.polygonAnnotationManager?.addDragListener(boxDragListener)
        behavior.fillDragListener = boxDragListener

        // The box is in place: the download rows (and their estimate) load now and again whenever
        // the map sources change.
        behavior.viewModel.value.setInitialSources()
        behavior.setPitchBoxPoints(viewport)
      }
      else -> {
        behavior as TrackCroppingBehavior

        // When the track has no bounds, the camera is left where it is.
        val bounds = behavior.track.getTrackBounds(false)
        if (bounds != null) {
          // The padding is the union of the overlay insets and the defaults, and bearing and pitch
          // are both 0.
          val options = behavior.mapView.getMapboxMap().cameraForCoordinateBounds(
            bounds,
            behavior.getOverlayEdgeInsets().union(MapBehavior.DEFAULT_EDGE_INSETS),
            0.0,
            0.0
          )
          // A duration of 0 applies the camera change without a visible animation.
          behavior.animateCamera(options, 0L)
        }
      }
    }
  }
}
