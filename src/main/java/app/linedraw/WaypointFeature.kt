/*
 * Represents a waypoint feature: a Point geometry with optional Waypoint data. It can be copied,
 * and it is saved to or restored from a Bundle under the keys data, geometry, dirty and type
 * "point". refreshGeometry pulls the current geometry back from its map annotation when one is
 * attached.
 */
package app.linedraw

import android.os.Bundle

import com.mapbox.geojson.CoordinateContainer
import com.mapbox.geojson.Point
import com.dalsatix.locations.Waypoint

import annotation.PointCustomAnnotation

import androidx.core.os.BundleCompat

class WaypointFeature : SegmentedLineFeature {

    var pointAnnotation: PointCustomAnnotation? = null

    constructor(geometry: Point) : super(geometry)

    /**
     * Builds a new Waypoint from the source's location and a new Point from its longitude and
     * latitude only.
     */
    constructor(copy: WaypointFeature) : super(copy) {
        (copy.data as Waypoint?)?.let {
            data = Waypoint(it.location)
        }
        updateGeometry(Point.fromLngLat((copy.geometry as Point).longitude(), (copy.geometry as Point).latitude()))
    }

    constructor(bundle: Bundle) : super(bundle)

    constructor(coordinateContainer: CoordinateContainer<*>) : super(coordinateContainer)

    override fun restoreState(bundle: Bundle) {
        data = BundleCompat.getParcelable(bundle, "data", Waypoint::class.java)
        geometry = bundle.getSerializable("geometry") as Point
        dirty = bundle.getBoolean("dirty")
    }

    override fun saveState(bundle: Bundle) {
        // Stores a copy of the waypoint, or null when there is none. The type entry marks the
        // bundle as a point feature.
        bundle.putParcelable("data", (data as Waypoint?)?.let { Waypoint(it) })
        bundle.putBoolean("dirty", dirty)
        bundle.putSerializable("geometry", geometry)
        bundle.putString("type", "point")
    }

    override fun refreshGeometry() {
        // Does nothing until pointAnnotation is set.
        pointAnnotation?.let { updateGeometry(it.geometry) }
    }
}
