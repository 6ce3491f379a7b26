/*
 * Reacts to values collected from a flow in one of two modes chosen by type. In mode 0 each value
 * is a ViewEvents snapshot from the behavior's view model, and the collector acts on at most one
 * pending event per snapshot: it ends planning, navigates to the save screen, or refits the
 * camera. It then clears that event's flag in saveEvents. In any other mode each value is passed
 * to behavior.handleInteractionResult.
 */
package com.dalsatix.mapviews.behaviors

import com.dalsatix.android.gaiagps.pro.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class MarkingEventCollector(val behavior: RoutePlanningBehavior, val type: Int) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (type) {
      // The order of the checks sets the priority: endPlanning, then saveAndExitBundle, then
      // needsBoundsRefresh. Each branch resets only its own field, so any lower event stays
      // pending for a later snapshot.
      0 -> {
        val events = value as ViewEvents
        val saveAndExitBundle = events.saveAndExitBundle
        if (events.endPlanning) {
          val mainActivity = behavior.getApp().mainActivity
          mainActivity?.applySystemBarTheme()
          behavior.viewModel.saveEvents.update {
            it.copy(
              endPlanning = false,
            )
          }
        } else if (saveAndExitBundle != null) {
          behavior.getApp().mainActivity.navigateTo(
            saveAndExitBundle,
            R.id.action_global_save_object,
            false
          )
          behavior.viewModel.saveEvents.update {
            it.copy(
              saveAndExitBundle = null,
            )
          }
        } else if (events.needsBoundsRefresh) {
          val routePlanner = behavior.viewModel.routePlanner
          val boundingBox = routePlanner.boundingBox()
          // Without a bounding box the camera centers on the first planned point instead; if
          // points is null or empty the camera does not move, but the flag is still cleared.
          if (boundingBox != null) {
            val camera =
              behavior.mapboxMap.cameraForCoordinateBounds(boundingBox, MapBehavior.DEFAULT_EDGE_INSETS, 0.0, 0.0)
            behavior.moveCamera(camera, false)
          } else {
            routePlanner.points?.firstOrNull()?.also {
              val cameraOptions = behavior.createPaddedCameraBuilder().center(it).build()
              behavior.moveCamera(cameraOptions, false)
            }
          }
          behavior.viewModel.saveEvents.update {
            it.copy(
              needsBoundsRefresh = false,
            )
          }
        }
      }
      else -> {
        // Any type other than 0 means the value must be an InteractionResult; any other class
        // makes this cast throw ClassCastException.
        behavior.handleInteractionResult(value as InteractionResult)
      }
    }
  }
}
