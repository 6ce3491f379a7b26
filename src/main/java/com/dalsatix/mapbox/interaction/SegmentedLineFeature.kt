package com.dalsatix.mapbox.interaction

import android.os.Bundle
import android.os.Parcelable
import com.mapbox.geojson.Geometry

/**
 * A SegmentedLineFeature is a wrapper around the data used to render a single map object that
 * participates in a [SegmentedLine]. This class facilitates [SegmentedLine]'s editable model by
 * passing around their spatial [geometry] model and [data] model together while notifying the
 * [SegmentedLine] model which features are currently [dirty] and require synching with their
 * respective annotation.
 *
 * All [SegmentedLine] instances share the same spatial model consisting of a list of alternating
 * [SegmentedLinePointFeature] and [SegmentedLineLineStringFeature] instances.
 * [SegmentedLineLineStringFeature] features represent line segments that connect
 * [SegmentedLinePointFeature] instances, representing points along the path a line is intended
 * to represent. These points are called control points.
 *
 * @param D *Data object that is wrapped.*
 * @param G *Geometry object tied to the wrapped data.*
 */
abstract class SegmentedLineFeature<D : Parcelable, G : Geometry> {

    /**
     * Null when the feature has no data. A null is written to and read from the bundle as null.
     */
    var data: D? = null

    /**
     * Copied by the copy constructor and round-tripped through the bundle, so a restored or copied
     * feature still reports pending annotation syncs.
     */
    var dirty = false

    /**
     * Get or set the geometry of this feature. If [dirty] is true, please ensure that this
     * geometry matches the geometry of the [Annotation] object associated with this feature.
     */
    lateinit var geometry: G

    companion object {

        /**
         * Both subclasses read and write these keys. Renaming one stops bundles written with the
         * old key from reading back.
         */
        const val BUNDLE_DATA_KEY = "data"
        const val BUNDLE_DIRTY_KEY = "dirty"
        const val BUNDLE_GEOMETRY_KEY = "geometry"
        const val BUNDLE_TYPE_KEY = "type"
        const val BUNDLE_TYPE_LINESTRING_VALUE = "linestring"
        const val BUNDLE_TYPE_POINT_VALUE = "point"

        @JvmStatic
        fun <D : Parcelable, G : Geometry> fromBundle(
            bundle: Bundle
        ): SegmentedLineFeature<D, G> {
            // The type entry picks the subclass. A missing or unknown type throws. The casts are
            // unchecked, so D and G must match the subclass the bundle was written by.
            return when (bundle.getString(BUNDLE_TYPE_KEY)) {
                BUNDLE_TYPE_LINESTRING_VALUE ->
                    SegmentedLineLineStringFeature(bundle) as SegmentedLineFeature<D, G>
                BUNDLE_TYPE_POINT_VALUE ->
                    SegmentedLinePointFeature(bundle) as SegmentedLineFeature<D, G>
                else -> throw IllegalArgumentException("Bundle is an invalid type.")
            }
        }
    }

    /**
     * Copies the [dirty] state of the provided [copy]; subclasses copy the geometry and data.
     */
    constructor(copy: SegmentedLineFeature<D, G>) {
        // Geometry is lateinit and is not set here. The subclass constructor must assign it before
        // anything reads it, or reading throws.
        dirty = copy.dirty
    }

    constructor(geometry: G) {
        this.geometry = geometry
    }

    constructor(bundle: Bundle) {
        // This runs before subclass property initializers. Any subclass field with an initializer
        // that readFromBundle sets would be reset to that initializer afterwards.
        readFromBundle(bundle)
    }

    /**
     * Abstract method to ensure every [SegmentedLineFeature] implementation supports writing
     * itself to a compatible [Bundle] instance.
     */
    abstract fun writeToBundle(bundle: Bundle)

    /**
     * Abstract method to ensure every [SegmentedLineFeature] implementation supports re-creating
     * their type of instance from a compatible [Bundle] instance.
     */
    abstract fun readFromBundle(bundle: Bundle)

    /**
     * Updates [geometry] from the annotation associated with this feature, if there is one.
     */
    abstract fun syncGeometry()

    /**
     * Reverses the geometry of [LineString] features. This method is a no-op when called on
     * non-LineString [SegmentedLineFeature] implementations.
     */
    open fun reverseGeometry() {}
}
