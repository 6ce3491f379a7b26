/*
 * Supplies route planning line segments, geometry and image IDs to the AnnotationManager2 base.
 * createLineSegment takes a segment from the supplier and stamps it with the current mode and the
 * map camera's zoom. Geometry calls delegate to PlanningLineUtils. Because mode is read at each
 * creation, changing it affects only segments created afterwards.
 */
package com.dalsatix.mapviews.behaviors

import manager.AnnotationManager2
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import common.PlanningLineUtils
import com.dalsatix.mapviews.behaviors.LazyViewModelSupplier
import app.linedraw.MidPointAndBearing

class RoutePlanningAnnotationFactory(
    @JvmField val routePlanningLineSegmentProvider: LazyViewModelSupplier
) : AnnotationManager2(1) {
    /**
     * Nullable; createLineSegment treats null as point-to-point.
     */
    var mode: RoutingMode? = RoutingMode.POINT_TO_POINT

    @JvmField val controlPointImageId: String = "route-planning-line-annotation-factory-control-point-image"
    @JvmField val solidLineImageId: String = "route-planning-line-annotation-factory-solid-line-image"
    @JvmField val dashedLineImageId: String = "route-planning-line-annotation-factory-dashed-line-image"
    @JvmField val solidTransparentLineImageId: String = "route-planning-line-annotation-factory-solid-transparent-line-image"
    @JvmField val transparentLineImageId: String = "route-planning-line-annotation-factory-solid-transparent-line-image"

    @JvmField val solidLineAltImageId: String = "route-planning-line-annotation-factory-solid-line-image"
    @JvmField val dashedLineAltImageId: String = "route-planning-line-annotation-factory-dashed-line-image"

    override fun midPointAndBearing(points: List<Point>): MidPointAndBearing {
        return PlanningLineUtils.midPointAndBearing(points, true)
    }

    override fun createLineString(startPoint: Point, endPoint: Point): LineString {
        // The line uses whatever point list pointsBetween returns for the two endpoints.
        return LineString.fromLngLats(PlanningLineUtils.pointsBetween(startPoint, endPoint))
    }

    override fun createLineSegment(): PlanningLineSegment {
        // The cast throws if the supplier yields any other segment type.
        val segment = routePlanningLineSegmentProvider.get() as RoutePlanningLineSegment
        val value = mode
        // Any mode other than point-to-point clears the cached route, null included. A null mode
        // therefore clears the cache yet records point-to-point below.
        if (value != RoutingMode.POINT_TO_POINT) {
            segment.cachedRoute = null
        }
        segment.routingMode = value ?: RoutingMode.POINT_TO_POINT
        // The zoom comes from the main activity's map through the global application instance at
        // creation time.
        val mapboxMap = MapApplication.instance.mainActivity.mapView.getMapboxMap()
        val cameraState = mapboxMap.cameraState
        segment.zoomLevel = cameraState.zoom
        return segment
    }

    override fun transparentLineImage(): String? {
        return transparentLineImageId
    }

    override fun controlPointImage(): String? {
        return controlPointImageId
    }

    override fun dashedLineImage(): String? {
        return dashedLineImageId
    }

    override fun dashedLineAltImage(): String? {
        return dashedLineAltImageId
    }

    override fun solidLineAltImage(): String? {
        return solidLineAltImageId
    }

    override fun solidLineImage(): String? {
        return solidLineImageId
    }

    override fun solidTransparentLineImage(): String? {
        return solidTransparentLineImageId
    }
}
