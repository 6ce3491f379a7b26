/*
 * Applies route edits picked from a popup menu (back to start, out and back, reverse) to the
 * planning line of a RoutePlanningBehavior. kind selects between two variants of the same three
 * commands. Kind 0 waits until isLineReady and records use through the behavior's
 * trackRouteEditingTool. Every other kind refuses while the line has active segments and reports
 * to analytics directly, with routing mode, drawing mode and whether no track is being edited.
 * Each applied edit first pushes the line state, then changes the line, then records the tool.
 */
package com.dalsatix.mapviews.behaviors

import android.view.MenuItem
import com.amplitude.ampli.UseRouteEditingTool
import com.amplitude.ampli.ampli
import com.mapbox.geojson.Point
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.util.GeometryUtil

/**
 * Every kind takes a RoutePlanningBehavior. Menu clicks return true only
 * when an edit was applied.
 */
class RouteEditMenuListener(val target: Any, val kind: Int) : androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    /**
     * Returns true only after an edit was applied. It returns false for unknown items, for a
     * missing or unready line, for a line with fewer than two points, and for back to start or out
     * and back when the two ends are already within 0.1 of each other.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                // Smart cast: target is used as a RoutePlanningBehavior from here on, and a target
                // of another type throws ClassCastException.
                target as RoutePlanningBehavior
                // With no planning line, every item in kind 0 returns false without touching
                // popups.
                val routePlanningLine = target.routePlanningLine ?: return false
                when (item.itemId) {
                    R.id.back_to_start_menu_option -> {
                        // Popups are dismissed as soon as the line is ready, even if the edit is
                        // then refused for too few points or for ends that already meet.
                        if (target.isLineReady()) {
                            target.dismissPopups()
                            val routeCoordinates = routePlanningLine.points
                            if (routeCoordinates != null) {
                                val decodedRoute: List<Point?>? = routeCoordinates
                                // A start and an end need at least two points; with one or none
                                // the item falls through to return false.
                                if (decodedRoute != null && decodedRoute.size >= 2) {
                                    val start: Point = decodedRoute.first()!!
                                    val startLocation = GeometryUtil.locationFromPoint(start)
                                    val end: Point = decodedRoute.last() as Point
                                    val endLocation = GeometryUtil.locationFromPoint(end)
                                    // The route already ends where it starts
                                    if (startLocation.distanceTo(endLocation) < 0.1) {
                                        // Example: ends 0.05 apart count as already joined, so
                                        // nothing is appended and the menu reports no edit; at 0.1
                                        // or more a segment back to the first point is added.
                                        return false
                                    } else {
                                        // The current state is pushed before the line changes, so
                                        // the line's own undo stack can return to the route as it
                                        // was before this edit.
                                        routePlanningLine.pushLineState()
                                        // Appends a segment that ends at the route's first point.
                                        routePlanningLine.appendSegment(start)
                                        target.trackRouteEditingTool(UseRouteEditingTool.RouteEditingTool.BACK_TO_START)
                                        return true
                                    }
                                }
                            }
                        }
                        // Reached when the line is not ready, has no points, or has fewer than
                        // two.
                        return false
                    }
                    // Same guards as back to start: a route whose ends already meet is not
                    // mirrored.
                    R.id.out_and_back_menu_option -> {
                        if (target.isLineReady()) {
                            target.dismissPopups()
                            val routeCoordinates = routePlanningLine.points
                            if (routeCoordinates != null) {
                                val decodedRoute: List<Point?>? = routeCoordinates
                                if (decodedRoute != null && decodedRoute.size >= 2) {
                                    val start: Point = decodedRoute.first() as Point
                                    val startLocation = GeometryUtil.locationFromPoint(start)
                                    val end: Point = decodedRoute.last() as Point
                                    val endLocation = GeometryUtil.locationFromPoint(end)
                                    if (startLocation.distanceTo(endLocation) < 0.1) {
                                        return false
                                    } else {
                                        routePlanningLine.pushLineState()
                                        routePlanningLine.appendMirror()
                                        target.trackRouteEditingTool(UseRouteEditingTool.RouteEditingTool.OUT_AND_BACK)
                                        return true
                                    }
                                }
                            }
                        }
                        return false
                    }
                    // Reverse only needs two points; unlike the other two items it has no ends
                    // check, so a closed loop can still be reversed.
                    R.id.reverse_route_menu_option -> {
                        if (target.isLineReady()) {
                            target.dismissPopups()
                            val routeCoordinates = routePlanningLine.points
                            if (routeCoordinates != null) {
                                val decodedRoute: List<Point?>? = routeCoordinates
                                if (decodedRoute != null && decodedRoute.size >= 2) {
                                    routePlanningLine.pushLineState()
                                    routePlanningLine.reverse()
                                    target.trackRouteEditingTool(UseRouteEditingTool.RouteEditingTool.REVERSE)
                                    return true
                                }
                            }
                        }
                        return false
                    }
                    else -> {
                        return false
                    }
                }
            }
            else -> {
                // Every kind other than 0 lands here and also needs a RoutePlanningBehavior
                // target.
                target as RoutePlanningBehavior
                val routePlanningLine = target.routePlanningLine
                // A RoutePlanningBehavior's line may be null, and then every item returns false.
                if (routePlanningLine != null) {
                    when (item.itemId) {
                        R.id.back_to_start_menu_option -> {
                            // Segments still being fetched block the edit here, taking the place of
                            // the isLineReady check used for kind 0.
                            if (routePlanningLine.hasActiveSegments()) {
                                return false
                            } else {
                                target.dismissPopups()
                                val routeCoordinates = routePlanningLine.points
                                if (routeCoordinates != null) {
                                    val decodedRoute: List<Point?>? = routeCoordinates
                                    if (decodedRoute != null && decodedRoute.size >= 2) {
                                        val start: Point = decodedRoute.first() as Point
                                        val startLocation = GeometryUtil.locationFromPoint(start)
                                        val end: Point = decodedRoute.last() as Point
                                        val endLocation = GeometryUtil.locationFromPoint(end)
                                        if (startLocation.distanceTo(endLocation) < 0.1) {
                                            return false
                                        } else {
                                            routePlanningLine.pushLineState()
                                            // decodedRoute.get(0) is the same point as start, so
                                            // this closes the route just as kind 0 does.
                                            routePlanningLine.appendSegment(decodedRoute.get(0) as Point)
                                            // RoutingMode and DrawingMode are found by constant
                                            // name with valueOf, which throws
                                            // IllegalArgumentException if the behavior's mode
                                            // gives a name the analytics enum lacks. The last
                                            // argument is true when no existing track is being
                                            // edited.
                                            ampli.useRouteEditingTool(
                                                UseRouteEditingTool.RouteEditingTool.BACK_TO_START,
                                                UseRouteEditingTool.RoutingMode.valueOf(target.routingMode.toEnumConstantName()),
                                                UseRouteEditingTool.Trigger.BUTTON,
                                                UseRouteEditingTool.DrawingMode.valueOf(target.drawingMode.toConstantName()),
                                                target.editingTrack == null
                                            )
                                            return true
                                        }
                                    }
                                }
                            }
                            return false
                        }
                        R.id.out_and_back_menu_option -> {
                            if (routePlanningLine.hasActiveSegments()) {
                                return false
                            } else {
                                target.dismissPopups()
                                val routeCoordinates = routePlanningLine.points
                                if (routeCoordinates != null) {
                                    val decodedRoute: List<Point?>? = routeCoordinates
                                    if (decodedRoute != null && decodedRoute.size >= 2) {
                                        val start: Point = decodedRoute.first() as Point
                                        val startLocation = GeometryUtil.locationFromPoint(start)
                                        val end: Point = decodedRoute.last() as Point
                                        val endLocation = GeometryUtil.locationFromPoint(end)
                                        if (startLocation.distanceTo(endLocation) < 0.1) {
                                            return false
                                        } else {
                                            routePlanningLine.pushLineState()
                                            routePlanningLine.appendMirror()
                                            ampli.useRouteEditingTool(
                                                UseRouteEditingTool.RouteEditingTool.OUT_AND_BACK,
                                                UseRouteEditingTool.RoutingMode.valueOf(target.routingMode.toEnumConstantName()),
                                                UseRouteEditingTool.Trigger.BUTTON,
                                                UseRouteEditingTool.DrawingMode.valueOf(target.drawingMode.toConstantName()),
                                                target.editingTrack == null
                                            )
                                            return true
                                        }
                                    }
                                }
                            }
                            return false
                        }
                        // As in kind 0, reverse skips the ends check, and here it waits only on
                        // active segments.
                        R.id.reverse_route_menu_option -> {
                            if (routePlanningLine.hasActiveSegments()) {
                                return false
                            } else {
                                target.dismissPopups()
                                val routeCoordinates = routePlanningLine.points
                                if (routeCoordinates != null) {
                                    val decodedRoute: List<Point?>? = routeCoordinates
                                    if (decodedRoute != null && decodedRoute.size >= 2) {
                                        routePlanningLine.pushLineState()
                                        routePlanningLine.reverse()
                                        ampli.useRouteEditingTool(
                                            UseRouteEditingTool.RouteEditingTool.REVERSE,
                                            UseRouteEditingTool.RoutingMode.valueOf(target.routingMode.toEnumConstantName()),
                                            UseRouteEditingTool.Trigger.BUTTON,
                                            UseRouteEditingTool.DrawingMode.valueOf(target.drawingMode.toConstantName()),
                                            target.editingTrack == null
                                        )
                                        return true
                                    }
                                }
                            }
                            return false
                        }
                        else -> {
                            return false
                        }
                    }
                }
                // Reached only when the planning line is null, since every item branch above
                // returns on its own.
                return false
            }
        }
    }
}
