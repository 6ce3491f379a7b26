/*
 * Extension helpers for CoordinateBounds cover point containment, the midpoint centre, absolute
 * spans, and axis-wise intersection and union. Each helper reads only the southwest and northeast
 * corners and treats latitude and longitude separately. Intersect and union both build new bounds
 * with false as the third constructor argument, and intersect returns null when either axis has no
 * overlap.
 */
@file:JvmName("CoordinateBounds_Kt")

package com.mapbox.maps

import com.mapbox.geojson.Point
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

public operator fun CoordinateBounds.contains(point: Point): Boolean = containsLatitude(point.latitude()) && containsLongitude(point.longitude())

/**
 * The centre is the plain average of the corners, so southwest (10, 20) and northeast (30, 40)
 * give (20, 30).
 */
public val CoordinateBounds.center: Point
  get() = Point.fromLngLat(
    (northeast.longitude() + southwest.longitude()) / 2.0,
    (northeast.latitude() + southwest.latitude()) / 2.0
  )

public val CoordinateBounds.latitudeSpan: Double
    get() = abs(northeast.latitude() - southwest.latitude())

public val CoordinateBounds.longitudeSpan: Double
    get() = abs(northeast.longitude() - southwest.longitude())

public infix fun CoordinateBounds.intersect(otherBounds: CoordinateBounds): CoordinateBounds? {
    val lonEffectiveMin = max(southwest.longitude(), otherBounds.southwest.longitude())
    val lonEffectiveMax = min(northeast.longitude(), otherBounds.northeast.longitude())
    // Only a strict gap returns null: longitudes [0, 10] and [10, 20] give min = max = 10, a
    // zero-width result rather than null.
    if (lonEffectiveMax < lonEffectiveMin) {
        return null
    }

    val latEffectiveMin = max(southwest.latitude(), otherBounds.southwest.latitude())
    val latEffectiveMax = min(northeast.latitude(), otherBounds.northeast.latitude())
    if (latEffectiveMax < latEffectiveMin) {
        return null
    }

    return CoordinateBounds(Point.fromLngLat(lonEffectiveMin, latEffectiveMin), Point.fromLngLat(lonEffectiveMax, latEffectiveMax), false)
}

public infix fun CoordinateBounds.union(otherBounds: CoordinateBounds): CoordinateBounds {
    // The union is the smallest box holding both inputs, so [0, 10] and [20, 30] become [0, 30],
    // including the uncovered gap between them.
    return CoordinateBounds(Point.fromLngLat(min(southwest.longitude(), otherBounds.southwest.longitude()), min(southwest.latitude(), otherBounds.southwest.latitude())), Point.fromLngLat(max(northeast.longitude(), otherBounds.northeast.longitude()), max(northeast.latitude(), otherBounds.northeast.latitude())), false)
}
