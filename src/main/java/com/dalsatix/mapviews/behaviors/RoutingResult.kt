/*
 * Holds whether a route was found, plus its points and instructions.
 */
package com.dalsatix.mapviews.behaviors

internal data class RoutingResult(
	val foundRoute: Boolean,
	val points: MutableList<Point?>?,
	val instructions: ArrayList<RoutingInstruction?>?
)
