/*
 * Represents one control point of a segmented line, pairing a Point geometry with Waypoint data
 * and the annotation options that draw it. Copies get a new Waypoint and a new Point, the bundle
 * round-trip mirrors the line string feature with the point type tag, and syncGeometry reads the
 * position back from the control point annotation.
 */
package com.dalsatix.mapbox.interaction

import android.os.Build
import android.os.Bundle
import com.mapbox.geojson.Point
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import unnamed.BundleExtras

class SegmentedLinePointFeature : SegmentedLineFeature<Waypoint, Point> {

    /**
     * Starts as null in every constructor, including the copy constructor.
     */
    var controlPointAnnotation: CustomPointAnnotationOptions? = null

    constructor(geometry: Point) : super(geometry)

    constructor(bundle: Bundle) : super(bundle)

    /**
     * Create a new SegmentedLinePointFeature from an existing SegmentedLinePointFeature.
     * This constructor ensures the geometry and data members aren't shared between multiple
     * instances of this class.
     */
    constructor(copy: SegmentedLinePointFeature) : super(copy) {
        // Null data stays null; otherwise the new Waypoint is built from the location alone.
        copy.data?.let {
            data = Waypoint(it.location)
        }
        // Only longitude and latitude are carried into the new Point.
        geometry = Point.fromLngLat(copy.geometry.longitude(), copy.geometry.latitude())
    }

    override fun writeToBundle(bundle: Bundle) {
        // Writes a Waypoint built from data rather than data itself.
        bundle.putParcelable(BUNDLE_DATA_KEY, data?.let { Waypoint(it) })
        bundle.putBoolean(BUNDLE_DIRTY_KEY, dirty)
        bundle.putSerializable(BUNDLE_GEOMETRY_KEY, geometry)
        bundle.putString(BUNDLE_TYPE_KEY, BUNDLE_TYPE_POINT_VALUE)
    }

    /**
     * A bundle without a Point under the geometry key fails the non-null cast.
     */
    override fun readFromBundle(bundle: Bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data = BundleExtras.getWaypointData(bundle) as Waypoint?
            geometry = BundleExtras.getPointGeometry(bundle) as Point
        } else {
            data = bundle.getParcelable(BUNDLE_DATA_KEY)
            geometry = bundle.getSerializable(BUNDLE_GEOMETRY_KEY) as Point
        }
        dirty = bundle.getBoolean(BUNDLE_DIRTY_KEY)
    }

    override fun syncGeometry() {
        // With no annotation attached, geometry keeps its current value.
        controlPointAnnotation?.let { geometry = it.geometry }
    }
}
