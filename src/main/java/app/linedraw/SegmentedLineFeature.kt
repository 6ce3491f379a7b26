package app.linedraw

import android.os.Bundle
import android.os.Parcelable
import com.mapbox.geojson.CoordinateContainer
import com.mapbox.geojson.Geometry

sealed class SegmentedLineFeature {
    /**
     * Only the dirty flag is copied. geometry stays unset until assigned, and reading it before
     * then throws.
     */
    constructor(copy: SegmentedLineFeature) {
        dirty = copy.dirty
    }

    constructor(geometry: CoordinateContainer<*>) {
        this.geometry = geometry
    }

    constructor(bundle: Bundle) {
        restoreState(bundle)
    }

    lateinit var geometry: Geometry

    /**
     * Set when the geometry was mutated in place; forces the annotations of this feature to be refreshed on the
     * next sync.
     */
    var dirty = false
    var data: Parcelable? = null

    fun updateGeometry(geometry: Geometry) {
        this.geometry = geometry
    }

    abstract fun restoreState(bundle: Bundle)

    open fun syncGeometry() {}

    abstract fun refreshGeometry()

    abstract fun saveState(bundle: Bundle)
}
