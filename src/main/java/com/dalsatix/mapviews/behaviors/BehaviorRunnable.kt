/*
 * Runs one deferred map action chosen by taskType, casting target and argument to the types that
 * branch expects; a mismatched pair throws ClassCastException before any work is done, because the
 * casts sit outside the try blocks. The two route editing branches share one sequence: build a
 * TurnByTurnRoutingBehavior on the main activity's map view, clear the selection, install it
 * through the behavior manager, then start editing. Failures inside those steps are logged and
 * swallowed, so the caller never sees them. The last branch only toggles the upgrade prompt's
 * visibility on the binding it is given.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.elements.models.ElementModel
import app.util3.AmpliEventSource
import app.data.Track
import databinding.ElementBinding
import geometry.EdgeInsetsUtils
import layout.DrawerOffsets
import app.maneuver.TurnByTurnRoutingBehavior
import app.sections.ViewUtils

/**
 * Deferred map action. [taskType] selects the action: 0 fits the camera to bounds, 1 starts route
 * editing for a track, 2 starts elevation chart scrubbing, 3 starts route editing for direction data,
 * anything else updates the route planning upgrade prompt.
 */
class BehaviorRunnable(val target: MapBehavior, val argument: Any?, val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val t = target as MainMapBehavior
                val bounds = argument as CoordinateBounds
                val noRotation = 0.0
                val drawer: BottomSheetDrawerFragment? = t.mapApplication.mainActivity.openDrawer
                // Falls back to zero offsets when no drawer is open.
                val drawerOffsets = drawer?.drawerOffsets() ?: DrawerOffsets(0, 0)
                val mapPadding = t.mapPadding()
                val margin = ViewUtils.dpToPxDouble(20.0)
                // The camera padding is the map's own padding plus a 20 dp margin on every side,
                // so fitted bounds stay clear of the screen edges; for example, a top padding of
                // 100 px at a density of 2 becomes 140 px.
                val padding = EdgeInsetsUtils.add(mapPadding, EdgeInsets(margin, margin, margin, margin))
                // Bearing and pitch are both 0, so the fitted view is north-up and flat.
                val camera = t.mapView.getMapboxMap().cameraForCoordinateBounds(
                    bounds, padding,
                    noRotation, noRotation
                )
                t.animateCamera(camera,  10L,  false, null)
            }

            1 -> {
                val t = target as MainMapBehavior
                val initialTrack = argument as Track
                val directionData = t.trackRepository.directionDataFor(initialTrack)
                // If the repository has no direction data for the track, this branch does nothing.
                if (directionData != null) {
                    directionData.setRoutingType("mobile-route")
                    // Routing type and costing mode are set on the data before the routing
                    // behavior is built from it, and the costing mode follows the track's own
                    // routing mode.
                    directionData.setCostingMode(RoutingMode.costingModeFor(initialTrack.routingMode()))
                    val routingBehavior = TurnByTurnRoutingBehavior(
                        t.mapApplication.mainActivity.mapView,
                        directionData
                    )
                    try {
                        // The selection is cleared before the behavior is swapped, and editing
                        // starts only once the new behavior is installed.
                        t.clearSelection()
                        t.mapBehaviorManager().setBehavior(routingBehavior)
                        routingBehavior.startEditing()
                    } catch (e: Exception) {
                        MainMapBehavior.LOG.error("Unable to start route editing", e)
                    }
                }
            }

            2 -> {
                val t = target as MainMapBehavior
                val element = argument as ElementModel
                try {
                    // The task is built inside the try, so constructor failures are logged as
                    // well.
                    val locationProviderUtilsTask = LocationProviderUtilsTask(t.mapView, element)
                    t.mapBehaviorManager().setBehavior(locationProviderUtilsTask)
                } catch (e2: Exception) {
                    MainMapBehavior.LOG.error(
                        "Unable to start elevation chart scrubbing."
                        , e2
                    )
                }
            }

            3 -> {
                val t = target as MainMapBehavior
                val directionData = argument as TrackDirectionData
                // Unlike the track branch, the direction data is used as given, and the behavior
                // is built outside the try, so a constructor failure propagates.
                val routingBehavior = TurnByTurnRoutingBehavior(
                    t.mapApplication.mainActivity.mapView,
                    directionData
                )
                try {
                    t.clearSelection()
                    t.mapBehaviorManager().setBehavior(routingBehavior)
                    routingBehavior.startEditing()
                } catch (e2: Exception) {
                    MainMapBehavior.LOG.error("Unable to start route editing", e2)
                }
            }

            else -> {
                val t = target as PaywallRoutePlanningBehavior
                val upgradeToSave = (argument as ElementBinding).upgradeToSave
                if (t.needsSubscription()) {
                    // The route builder drawer is opened only when no state was restored.
                    if (!t.stateRestored) {
                        t.openRouteBuilderDrawer(false)
                    }
                    upgradeToSave.visibility = View.VISIBLE
                } else {
                    upgradeToSave.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Fixes taskType at 2, which selects the elevation chart scrubbing branch.
     */
    constructor(target: MainMapBehavior, element: ElementModel) : this(target, element, 2) {
        AmpliEventSource.DISAMBIGUATION_DRAWER
    }
}
