/*
 * Extends a planning line segment with routing data (mode, distance, route points, steps) and
 * decides when that data goes stale. The overridden forward and reverse updates hash the new
 * line's points and compare them with the stored forward and reverse hashes. A line that is
 * unchanged or only reversed keeps its route, while any other change marks the segment dirty. copy
 * and the Parcelable creator first rebuild the base line and then restore the route fields,
 * because the update path would otherwise clear them.
 */
package com.dalsatix.mapviews.behaviors

import android.os.Parcel
import android.os.Parcelable
import com.mapbox.geojson.LineString
import com.dalsatix.maps.LazyValueFactory

class RoutePlanningLineSegment : PlanningLineSegment() {
    var distance: Double = 0.0

    var routingMode: RoutingMode = RoutingMode.POINT_TO_POINT
    var routePoints: List<String>? = null
    var routeSteps: Array<RouteStep>? = null
    var dirty: Boolean = true
    var isDrawn: Boolean = true
    private val lazyValue by lazy(LazyValueFactory(17))

    override fun copy(): PlanningLineSegment {
        val routePlanningLineSegment = RoutePlanningLineSegment()
        line?.let {
            routePlanningLineSegment.updateForwardBase(
                LineString.fromLngLats(it.coordinates().toMutableList()),
                endInfo
            )
        }
        routePlanningLineSegment.startInfo = startInfo
        routePlanningLineSegment.dirty = dirty
        routePlanningLineSegment.routingMode = routingMode
        routePlanningLineSegment.distance = distance
        routePlanningLineSegment.isDrawn = isDrawn
        routePlanningLineSegment.routePoints = routePoints?.toMutableList()
        routePlanningLineSegment.routeSteps = routeSteps?.copyOf()
        return routePlanningLineSegment
    }

    /**
     * Forward changes also drop startInfo, the route points and the steps, whereas reverse changes
     * only set dirty.
     */
    override fun updateForward(line: LineString, newState: DrawState) {
        // The previous hashes are read before the base update, so the new points are compared
        // against the old line.
        val currentHash = PlanningLineSegment.copyPoints(line.coordinates()).hashCode()
        val previousForwardHash = forwardHash
        val previousReverseHash = reverseHash
        super.updateForward(line, newState)
        // Any state other than DRAWN clears isDrawn, and nothing here sets it back to true.
        if (newState != DrawState.DRAWN) {
            isDrawn = false
        }
        // Keep the route if the points are unchanged or only reversed
        if (currentHash != previousForwardHash && currentHash != previousReverseHash) {
            startInfo = null
            routePoints = null
            routeSteps = null
            dirty = true
        }
    }

    override fun updateReverse(line: LineString, newState: DrawState) {
        val currentHash = PlanningLineSegment.copyPoints(line.coordinates()).hashCode()
        val previousForwardHash = forwardHash
        val previousReverseHash = reverseHash
        super.updateReverse(line, newState)
        // Keep the route if the points are unchanged or only reversed
        if (currentHash != previousForwardHash && currentHash != previousReverseHash) {
            dirty = true
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes follow the base fields in the order dirty, mode, distance, route points.
     * createFromParcel reads them back in exactly this order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(if (dirty) 1 else 0)
        dest.writeSerializable(routingMode)
        dest.writeDouble(distance)
        dest.writeStringList(routePoints)
    }

    /**
     * Goes through updateReverse with ROUTED, so dirty keeps its value when the routed line's
     * points match either stored hash, and then stores the points.
     */
    fun setRoute(line: LineString, points: ArrayList<String>) {
        updateReverse(line, DrawState.ROUTED)
        routePoints = points
    }

    // Updates the line without the route-specific invalidation of this class
    private fun updateForwardBase(line: LineString, newState: DrawState) {
        super.updateForward(line, newState)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutePlanningLineSegment> =
            object : Parcelable.Creator<RoutePlanningLineSegment> {
                override fun createFromParcel(source: Parcel): RoutePlanningLineSegment {
                    val line = PlanningLineSegment.createFromParcel(source)
                    val routePlanningLineSegment = RoutePlanningLineSegment()
                    // The overriding updateForward runs on a fresh segment, which is why startInfo
                    // and dirty are assigned only after it.
                    line.line?.let { routePlanningLineSegment.updateForward(it, line.endInfo) }
                    routePlanningLineSegment.startInfo = line.startInfo
                    routePlanningLineSegment.dirty = source.readInt() == 1
                    routePlanningLineSegment.routingMode =
                        source.readSerializable() as RoutingMode
                    routePlanningLineSegment.distance = source.readDouble()
                    routePlanningLineSegment.routePoints = source.createStringArrayList()
                    return routePlanningLineSegment
                }

                override fun newArray(size: Int): Array<RoutePlanningLineSegment?> =
                    arrayOfNulls(size)
            }
    }
}
