package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Point

//Corresponds to one line segment and its RoutingResult.
data class SegmentSectionRoutingResult
/**
 * segment holds the line's points. routingResult may be null for a segment.
 */
constructor(
    val segment: List<Point>,
    val routingResult: RoutingResult?
)
