/*
 * Rebuilds planning lines from a Parcel, with the kind given at construction choosing which of
 * four types is created. Area and route lines are read by their own Parcel constructors. They then
 * receive, from the activity entry point, dependencies that a parcel cannot carry. The fourth type
 * is filled field by field here.
 */
package com.dalsatix.mapviews.behaviors

import android.os.Parcel
import android.os.Parcelable
import com.dalsatix.MapApplication
import app.di.ActivityComponent
import app.notify.params.ParcelReader

// kind: 0 area line, 1 route line, 2 plain segment, anything else route segment
class PlanningLineCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any {
        return when (kind) {
            // A restored area line starts with no listener; its renderer, context, mappings and
            // segment factory are taken from the app component.
            0 -> AreaPlanningLine(source).apply {
                listener = null
                // Throws ClassCastException if the entry point is not an ActivityComponent.
                val component = (MapApplication.getEntryPoint() as ActivityComponent).appComponent
                featureRenderer = component.featureRendererProvider.get()
                appContext = component.applicationContextModule.applicationContext
                replacementMappings = ReplacementMappings(component.replacementMappingsDependency).apply {
                    mappingSource = component.mappingSourceProvider.get()
                }
                segmentFactory = component.segmentFactoryProvider.get()
                component.mapStateProvider.get()
            }

            1 -> RoutePlanningLine(source).apply {
                listener = null
                (MapApplication.getEntryPoint() as ActivityComponent).injectRoutePlanningLine(this)
            }

            2 -> PlanningLineSegment(source).apply {
                MapApplication.getEntryPoint()
            }

            else -> RoutePlanningLineSegment()
                .apply {
                    // Reads must follow the order the fields were written: an int where 1 means
                    // dirty, the routing mode, the distance, then the point strings. A null
                    // routing mode falls back to POINT_TO_POINT.
                    dirty = source.readInt() == 1
                    routingMode = ParcelReader.readSerializable(
                        source,
                        RoutingMode::class.java,
                    )
                        ?: RoutingMode.POINT_TO_POINT
                    distance = source.readDouble()
                    routePoints = source.createStringArrayList()
                }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // The array keeps its real element type despite the unchecked cast, so storing an object
        // of another type in it throws ArrayStoreException.
        return when (kind) {
            0 -> arrayOfNulls<AreaPlanningLine>(size) as Array<Any?>
            1 -> arrayOfNulls<RoutePlanningLine>(size) as Array<Any?>
            2 -> arrayOfNulls<PlanningLineSegment>(size) as Array<Any?>
            else -> arrayOfNulls<RoutePlanningLineSegment>(size) as Array<Any?>
        }
    }
}
