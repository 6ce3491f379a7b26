/*
 * Sends one analytics event through Itly for the area-planning screen: an area save when action is
 * 0, or an area-point deletion for any other value. Every field is read from the view model only
 * when run() executes, so the event reflects the state at that moment rather than at construction.
 */
package com.dalsatix.mapviews.behaviors

import ly.iterative.itly.DeleteAreaPoint
import ly.iterative.itly.Itly
import ly.iterative.itly.SaveArea

class AreaPlanningAnalyticsRunnable(
    private val viewModel: AreaPlanningBehaviorViewModel,
    private val action: Int
) :
    Runnable {
    override fun run() {
        // Only 0 selects the save event; any other value, such as 1 or -1, falls through to the
        // delete event.
        when (action) {
            0 -> {
                // The first argument is the negation of isEditingArea(). The routing mode is fixed
                // to point-to-point, and the drawing mode is converted to the save event's own
                // type.
                Itly.saveArea(
                    !viewModel.isEditingArea(),
                    SaveArea.RoutingMode.POINT_TO_POINT,
                    viewModel.globalMobilePropertyGroup.carrier,
                    "map",
                    viewModel.globalMobilePropertyGroup.isCellular,
                    viewModel.areaPlanningLine.drawingMode.forSaveArea(),
                    SaveArea.EventSource.AREA_PLANNING_BEHAVIOR,
                    viewModel.globalMobilePropertyGroup.isRecording,
                    viewModel.globalMobilePropertyGroup.isOnline
                )
            }

            else -> {
                // Sends the same view-model values as the save event, without the "map" argument,
                // and converts the drawing mode to the delete event's type.
                Itly.deleteAreaPoint(
                    !viewModel.isEditingArea(),
                    DeleteAreaPoint.RoutingMode.POINT_TO_POINT,
                    viewModel.globalMobilePropertyGroup.carrier,
                    viewModel.globalMobilePropertyGroup.isCellular,
                    viewModel.areaPlanningLine.drawingMode.forDeleteAreaPoint(),
                    DeleteAreaPoint.EventSource.AREA_PLANNING_BEHAVIOR,
                    viewModel.globalMobilePropertyGroup.isRecording,
                    viewModel.globalMobilePropertyGroup.isOnline
                )
            }
        }
    }
}
