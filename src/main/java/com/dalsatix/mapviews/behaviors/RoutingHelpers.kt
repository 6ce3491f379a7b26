/*
 * Sorts element models into temporary map item categories and converts routing modes to and from
 * their string names.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Polygon
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.PublicWaypointElementModel
import com.dalsatix.elements.models.WaypointElementModel

object RoutingHelpers {

    /**
     * Waypoint model types are matched before geometry is looked at. Other models go by geometry
     * type, and any other geometry falls to None.
     */
    fun classifyElement(elementModel: ElementModel): TemporaryMapItemRepository.TemporaryMapItemType {
        return when (elementModel) {
            is WaypointElementModel,
            is PublicWaypointElementModel -> TemporaryMapItemRepository.TemporaryMapItemType.Waypoint

            else -> {
                when (elementModel.geometry) {
                    is LineString,
                    is MultiLineString -> TemporaryMapItemRepository.TemporaryMapItemType.Linear

                    is Polygon,
                    is MultiPolygon -> TemporaryMapItemRepository.TemporaryMapItemType.Polygonal

                    else -> TemporaryMapItemRepository.TemporaryMapItemType.None
                }
            }
        }
    }

    /**
     * Null and every mode other than bicycle and pedestrian, CAR and POINT_TO_POINT among them,
     * become "auto".
     */
    fun routingModeToString(routingMode: RoutingMode?): String {
        return when (routingMode) {
            RoutingMode.BICYCLE -> "bicycle"
            RoutingMode.PEDESTRIAN -> "pedestrian"
            else -> "auto"
        }
    }

    /**
     * "auto" gives CAR and unrecognized text gives POINT_TO_POINT, so POINT_TO_POINT written out
     * as "auto" reads back as CAR.
     */
    fun parseRoutingMode(stringRep: String): RoutingMode {
        return when (stringRep) {
            "auto" -> RoutingMode.CAR
            "bicycle" -> RoutingMode.BICYCLE
            "pedestrian" -> RoutingMode.PEDESTRIAN
            else -> RoutingMode.POINT_TO_POINT
        }
    }
}
