/*
 * Carries out a deferred map action on a host MainMapBehavior and chooses the path from mode. In
 * mode 0, whether the measure tool enabler reports enabled decides the factory. When it does,
 * mapMenuController builds a route-planning behavior, createOrEditRoute installs it, and a given
 * track's segmented waypoints and routing mode are then copied into it before the camera is framed
 * on the result. Otherwise locationHelper builds the behavior and receives the track through
 * loadTrack. The other mode replaces the host's route line with an AreaEditingBehavior and sends
 * an edit-area analytics event.
 */
package com.dalsatix.mapviews.behaviors

import app.util3.AmpliEventSource
import com.amplitude.ampli.EditArea
import com.mapbox.geojson.Point
import app.data.Track

/**
 * Mode 0 opens route planning for [route]; any other mode starts area editing.
 */
class MapActionRunnable(
    @JvmField val host: MainMapBehavior,
    @JvmField val eventSource: AmpliEventSource,
    @JvmField val route: Track?,
    @JvmField val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val measureToolEnabled = host.measureToolEnabler.isEnabled()
                val source = eventSource
                val track = route
                if (measureToolEnabled) {
                    val behavior = host.mapMenuController.create(host.mapView, source)
                    // The behavior is installed through createOrEditRoute before any track data is
                    // applied, and both mode-0 paths pass false here.
                    host.createOrEditRoute(behavior, source, false)
                    val routeWaypoints = behavior.routeWaypoints
                    val routePlanningLine = behavior.routePlanningLine
                    // Track data is loaded only when a track was given and the new behavior
                    // already holds a route; otherwise it stays as created.
                    if (track != null && behavior.route != null) {
                        behavior.editingTrack = track
                        behavior.mapFragment.setSecondaryId(behavior.secondaryId)
                        val binding = behavior.binding
                        if (binding != null) {
                            binding.setVisible(true)
                            binding.refresh()
                        }
                        val activity = behavior.mainActivity
                        val mainMapBehavior = if (activity != null) {
                            activity.mainMapBehavior
                        } else {
                            null
                        }
                        // The main behavior is told about the editing track only when the behavior
                        // has an activity and hasEditingTrack returns true.
                        if (mainMapBehavior != null) {
                            if (behavior.hasEditingTrack()) {
                                val editingTrack = behavior.editingTrack
                                if (editingTrack != null) {
                                    mainMapBehavior.onEditTrack(editingTrack)
                                }
                            }
                        }
                        // The segmented result is used twice: the planning line draws it here, and
                        // its waypoints refill routeWaypoints below.
                        val segmentData = behavior.trackWaypointSegmenter.segment(track)
                        routePlanningLine.setTrackData(segmentData)
                        val routingModeName = track.routingMode
                        // A null or empty routing mode name leaves the behavior's current routing
                        // mode unchanged.
                        if (routingModeName != null && routingModeName.isNotEmpty()) {
                            val routingMode = RoutingMode.parseFromProtoTransport(routingModeName)
                            val routingBinding = behavior.binding
                            // When a routing field is bound, setRoutingMode2 takes both mode and
                            // field; without a binding or field, the mode is stored on the
                            // behavior and pushed to the line directly.
                            if (routingBinding != null) {
                                val routingField = routingBinding.routingField
                                if (routingField != null) {
                                    behavior.setRoutingMode2(routingMode, routingField)
                                } else {
                                    behavior.routingMode = routingMode
                                    routePlanningLine.setRoutingMode(routingMode, false)
                                }
                            } else {
                                behavior.routingMode = routingMode
                                routePlanningLine.setRoutingMode(routingMode, false)
                            }
                        }
                        // Clearing before addAll replaces the list, so running this again does not
                        // duplicate waypoints.
                        routeWaypoints.clear()
                        routeWaypoints.addAll(segmentData.waypoints)
                        // The camera fits the line's bounding box with the default insets and zero
                        // bearing and pitch; with no box it centres on the first point, and with
                        // neither the camera is left alone.
                        val bounds = routePlanningLine.boundingBox()
                        if (bounds != null) {
                            val mapboxMap = behavior.mapboxMap
                            val edgeInsets = MapBehavior.DEFAULT_EDGE_INSETS
                            val camera = mapboxMap.cameraForCoordinateBounds(bounds, edgeInsets, 0.0, 0.0)
                            behavior.moveCamera(camera, false)
                        } else {
                            val points = routePlanningLine.points()
                            if (points != null) {
                                val firstPoint = points.firstOrNull() as Point?
                                if (firstPoint != null) {
                                    val camera = behavior.createPaddedCameraBuilder().center(firstPoint).build()
                                    behavior.moveCamera(camera, false)
                                }
                            }
                        }
                    }
                } else {
                    val editingBehavior = host.locationHelper.create(host.mapView, source)
                    host.createOrEditRoute(editingBehavior, source, false)
                    // Here the track is passed on as given, so a null route reaches loadTrack.
                    editingBehavior.loadTrack(track)
                }
            }

            else -> {
                val track = route
                val source = eventSource
                val areaBehavior = AreaEditingBehavior(host.mapView, source)
                try {
                    // The route line is removed and the new behavior set on the fragment before
                    // editing starts; the analytics event is sent only if all of these succeed.
                    host.removeRouteLine()
                    host.mapFragment.setMapBehavior(areaBehavior)
                    areaBehavior.startEditing(track)
                    // valueOf needs source's string form to match an EditArea.EventSource constant
                    // name exactly, or it throws IllegalArgumentException, which the catch below
                    // handles.
                    host.ampli.editArea(
                        host.routeAnalyticsHelper.baseLayerName(),
                        "map",
                        host.routeAnalyticsHelper.hasOverlays(),
                        EditArea.EventSource.valueOf(source.toString()),
                        host.routeAnalyticsHelper.terrain.isEnabled(),
                        host.routeAnalyticsHelper.layers.count()
                    )
                } catch (ex: Exception) {
                    // Any failure is logged and not rethrown, so run returns normally and the
                    // area-editing event is not sent.
                    MainMapBehavior.LOGGER.error("Unable to start area editing", ex)
                }
            }
        }
    }
}
