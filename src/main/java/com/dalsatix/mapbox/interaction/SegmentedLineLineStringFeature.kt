/*
 * Represents one segment between control points of a segmented line, pairing a LineString geometry
 * and PlanningLineSegment data with the polyline and midpoint annotation options that draw it. The
 * copy constructor gives the new instance its own LineString built from a copied coordinate list,
 * plus data from createCopy. writeToBundle and readFromBundle round-trip data, dirty flag and
 * geometry, adding the type tag that fromBundle uses to choose this class. syncGeometry pulls the
 * geometry back from the segment annotation when one is attached.
 */
package com.dalsatix.mapbox.interaction

import android.os.Build
import android.os.Bundle
import com.mapbox.geojson.LineString
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions
import com.dalsatix.mapviews.behaviors.PlanningLineSegment
import com.dalsatix.util.GeometryUtil
import unnamed.BundleExtras

/**
 * Each segment has its mid and segment annotation tied to it. Any segment can optionally
 * provide a sync warning through [maybeShowSyncWarning].
 */
class SegmentedLineLineStringFeature : SegmentedLineFeature<PlanningLineSegment, LineString> {

    constructor(geometry: LineString) : super(geometry)

    constructor(bundle: Bundle) : super(bundle)

    /**
     * super(copy) carries over only dirty, so geometry and data are set here, while segment and
     * midPoint start as null in the copy.
     */
    constructor(copy: SegmentedLineLineStringFeature) : super(copy) {
        val copyPositionList = copy.geometry.coordinates().toList()
        geometry = LineString.fromLngLats(copyPositionList)
        data = copy.data?.createCopy()
    }


    var segment: CustomPolylineAnnotationOptions? = null
    var midPoint: CustomPointAnnotationOptions? = null

    override fun writeToBundle(bundle: Bundle) {
        // Stores the result of createCopy rather than data itself; null data is written as null.
        bundle.putParcelable(BUNDLE_DATA_KEY, data?.createCopy())
        bundle.putBoolean(BUNDLE_DIRTY_KEY, dirty)
        bundle.putSerializable(BUNDLE_GEOMETRY_KEY, geometry)
        // fromBundle switches on this tag, so it must stay the linestring value for the bundle to
        // rebuild this class.
        bundle.putString(BUNDLE_TYPE_KEY, BUNDLE_TYPE_LINESTRING_VALUE)
    }

    /**
     * Runs from the base Bundle constructor; a bundle without a LineString under the geometry key
     * fails the non-null cast below.
     */
    override fun readFromBundle(bundle: Bundle) {
        data = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                BundleExtras.getPlanningLineSegmentData(bundle) as PlanningLineSegment?
            }
            else -> {
                @Suppress("DEPRECATION")
                bundle.getParcelable(BUNDLE_DATA_KEY)
            }
        }
        dirty = bundle.getBoolean(BUNDLE_DIRTY_KEY)
        geometry = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                BundleExtras.getLineStringGeometry(bundle) as LineString
            }
            else -> {
                @Suppress("DEPRECATION")
                bundle.getSerializable(BUNDLE_GEOMETRY_KEY) as LineString
            }
        }
    }

    /**
     * Passes the coordinate count, e.g. 2 for a segment holding just its two endpoints.
     */
    fun maybeShowSyncWarning() {
        data?.maybeShowSyncWarning(geometry.coordinates().size)
    }

    override fun syncGeometry() {
        // With no segment annotation attached, geometry is left unchanged.
        segment?.let { geometry = it.geometry }
    }

    override fun reverseGeometry() {
        geometry = GeometryUtil.reverseLineString(geometry);
    }
}
