/*
 * Maps routing modes to costing strings and to the RoutingMode enums of tracking events. toString
 * returns the costing string, and each for… method uppercases that string, swaps hyphens for
 * underscores and looks the result up with valueOf. For example, "point-to-point" becomes
 * POINT_TO_POINT and CAR's "auto" becomes AUTO. valueOf throws IllegalArgumentException if an
 * event enum has no constant with that name.
 */
package com.dalsatix.mapviews.behaviors

import ly.iterative.itly.CancelRouteEdit
import ly.iterative.itly.DeleteRoutePoint
import ly.iterative.itly.InsertRouteMidpoint
import ly.iterative.itly.InsertRoutePoint
import ly.iterative.itly.SaveRoute
import ly.iterative.itly.SetDrawingMode
import ly.iterative.itly.SetRoutingMode
import ly.iterative.itly.UseRouteEditingTool

enum class RoutingMode(private val costingName: String) {
	POINT_TO_POINT("point-to-point"),
	/**
	 * POLYGON shares the point-to-point string, so toString and every tracking conversion report
	 * it as POINT_TO_POINT, and fromString never returns it.
	 */
	POLYGON("point-to-point"),
	PEDESTRIAN("pedestrian"),
	BICYCLE("bicycle"),
	CAR("auto");

    fun toEnumConstantName(): String {
        // Depends on the overridden toString, so it yields the costing name rather than the Kotlin
        // constant name.
        return toString().uppercase().replace("-", "_")
    }

    fun forCancelRouteEdit(): CancelRouteEdit.RoutingMode {
        return CancelRouteEdit.RoutingMode.valueOf(toEnumConstantName())
    }

    fun forDeleteRoutePoint(): DeleteRoutePoint.RoutingMode {
        return DeleteRoutePoint.RoutingMode.valueOf(toEnumConstantName())
    }

    fun forInsertRouteMidpoint(): InsertRouteMidpoint.RoutingMode {
        return InsertRouteMidpoint.RoutingMode.valueOf(toEnumConstantName())
    }

    fun forInsertRoutePoint(): InsertRoutePoint.RoutingMode {
        return InsertRoutePoint.RoutingMode.valueOf(toEnumConstantName())
    }

    fun forSaveRoute(): SaveRoute.RoutingMode {
        return SaveRoute.RoutingMode.valueOf(toEnumConstantName())
    }

    fun forSetDrawingMode(): SetDrawingMode.RoutingMode {
        return SetDrawingMode.RoutingMode.valueOf(toEnumConstantName())
    }

    fun forSetRoutingMode(): SetRoutingMode.RoutingMode {
        return SetRoutingMode.RoutingMode.valueOf(toEnumConstantName())
    }

    fun forUseRouteEditingTool(): UseRouteEditingTool.RoutingMode {
        return UseRouteEditingTool.RoutingMode.valueOf(toEnumConstantName())
    }

	override fun toString(): String {
		return costingName
	}

	companion object {

		/**
		 * Any string not listed, including "point-to-point" and empty input, falls back to
		 * POINT_TO_POINT.
		 */
		fun fromString(stringRep: String): RoutingMode {
			return when (stringRep) {
				"pedestrian" -> PEDESTRIAN
				"bicycle" -> BICYCLE
				"auto" -> CAR
				else -> POINT_TO_POINT
			}
		}

		/**
		 * Null, POINT_TO_POINT, POLYGON and CAR all resolve to "auto". Only BICYCLE and PEDESTRIAN
		 * keep their own costing.
		 */
		fun toValhallaCosting(mode: RoutingMode?): String {
			return when (mode) {
				BICYCLE -> "bicycle"
				PEDESTRIAN -> "pedestrian"
				else -> "auto"
			}
		}
	}
}
