/*
 * Lists the route planning modes, gives each a string form through toString, and converts strings
 * to modes and modes to the costing string used for Valhalla routing.
 */
package com.dalsatix.mapviews.behaviors

enum class RoutePlanningMode( val stringRep: String) {
    POINT_TO_POINT("point-to-point"),
    POLYGON("point-to-point"),
    PEDESTRIAN("pedestrian"),
    BICYCLE("bicycle"),
    CAR("auto");

    override fun toString(): String {
        return stringRep
    }

    companion object {
        fun fromString(stringRep: String): RoutePlanningMode {
            return when (stringRep) {
                "pedestrian" -> PEDESTRIAN
                "bicycle" -> BICYCLE
                "auto" -> CAR
                else -> POINT_TO_POINT
            }
        }

        fun toValhallaCosting(mode: RoutePlanningMode?): String {
            return when (mode) {
                PEDESTRIAN -> "pedestrian"
                BICYCLE -> "bicycle"
                else -> "auto"
            }
        }
    }
}
