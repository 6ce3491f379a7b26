/*
 * A line segment of a SegmentedLine: it holds a LineString geometry, optional PlanningLineSegment
 * data and two annotations. SegmentedLine.syncAnnotations creates and reuses those annotations,
 * and the feature's state round-trips through a Bundle.
 */
package app.linedraw

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.util3.GeometryUtils
import com.mapbox.geojson.CoordinateContainer
import com.mapbox.geojson.LineString
import com.dalsatix.mapviews.behaviors.PlanningLineSegment
import annotation.PointCustomAnnotation
import annotation.PolylineCustomAnnotation

class LineStringFeature: SegmentedLineFeature {
    constructor(geometry: CoordinateContainer<*>) : super(geometry)

    constructor(copy: SegmentedLineFeature) : super(copy)

    /**
     * The base constructor calls restoreState before this class's fields are initialized, so both
     * annotations are null after a restore.
     */
    constructor(bundle: Bundle) : super(bundle)

    constructor(geometry: LineString): super(geometry)

    var lineAnnotation: PointCustomAnnotation? = null
    var labelAnnotation: PolylineCustomAnnotation? = null

    override fun restoreState(bundle: Bundle) {
        data = BundleCompat.getParcelable(bundle, "data", PlanningLineSegment::class.java)
        dirty = bundle.getBoolean("dirty")
        // Throws if the geometry key is missing or holds something other than a LineString.
        geometry = bundle.getSerializable("geometry") as LineString
    }

    override fun syncGeometry() {
        geometry = geometry.let {
            GeometryUtils.copyLineString(it as LineString)
        }
    }

    override fun refreshGeometry() {
        // Takes the geometry back from the polyline annotation, so a shape edited on the map
        // replaces this feature's geometry; nothing happens while no annotation is attached.
        labelAnnotation?.let {
            geometry = it.geometry
        }
    }

    override fun saveState(bundle: Bundle) {
        bundle.putParcelable("data", data?.let { it as PlanningLineSegment }?.copy())
        bundle.putBoolean("dirty", dirty)
        bundle.putSerializable("geometry", geometry)
        // restoreState reads data, dirty and geometry back under these same keys.
        bundle.putString("type", "linestring")
    }
}
