/*
 * Supplies route-planning lines with their style image ids, midpoint and bearing, line geometry
 * and new line segments. Segments come from the injected provider. Each new segment is stamped
 * with the routing mode that was last passed to setRoutingMode. The active line uses the
 * transparent solid image, a routed inactive line uses the solid image, and an inactive line that
 * is not routed uses the dashed image.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.mapbox.interaction.MidPointAndBearing
import com.dalsatix.mapbox.interaction.SegmentedLineLineStringFeature
import com.dalsatix.util.GeoMath
import javax.inject.Inject
import javax.inject.Provider

class RoutePlanningLineAnnotationFactory @Inject constructor(
        private val segmentProvider: Provider<RoutePlanningLineSegment>
): PlanningLineAnnotationFactory() {

    override val controlPointImageId = "route-planning-line-annotation-factory-control-point-image"
    override val dashedLineImageId = "route-planning-line-annotation-factory-dashed-line-image"
    override val solidLineImageId = "route-planning-line-annotation-factory-solid-line-image"
    override val solidTransparentLineImageId = "route-planning-line-annotation-factory-solid-transparent-line-image"

    override val activeStyleImageId = solidTransparentLineImageId
    override val inactiveRoutedImageId = solidLineImageId
    override val inactiveNotRoutedImageId = dashedLineImageId


    /**
     * Read only when a segment is created, so changing it affects later segments but not existing
     * ones.
     */
    private var routingMode = RoutingMode.POINT_TO_POINT

    fun setRoutingMode(routingMode: RoutingMode) {
        this.routingMode = routingMode
    }

    override fun calculateMidpointAndBearing(points: List<Point>): MidPointAndBearing {
        return GeoMath.calculateMidPointAndBearing(points, true)
    }

    override fun createLineString(startPoint: Point, endPoint: Point): LineString {
        // GeoMath expands the two endpoints into a list of points, and that whole list becomes the
        // LineString.
        val points = GeoMath.createSegmentizedPoints(startPoint, endPoint)
        return LineString.fromLngLats(points)
    }

    override fun createPlanningLineSegment(feature: SegmentedLineLineStringFeature?): PlanningLineSegment {
        val routeSegment = segmentProvider.get() as RoutePlanningLineSegment
        var mode = routingMode
        // Any mode other than POINT_TO_POINT clears the output line type to null, while
        // point-to-point keeps the segment's own setting.
        when (mode) {
            RoutingMode.POINT_TO_POINT -> {
            }
            else -> {
                routeSegment.setOutputLineType(null)
            }
        }
        // The local copy is taken before the branch, so this segment gets the mode that was
        // checked above.
        routeSegment.routingMode = mode
        routeSegment.distance = RouteCalculatorUtil.getCurrentZoom()
        return routeSegment
    }

    companion object
}
