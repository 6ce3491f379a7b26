/*
 * Builds a list of candidate route names from a planned route's waypoints and labels, then passes
 * it to the behavior's saveRouteCoroutine. A LinkedHashSet keeps the candidates in insertion
 * order, so earlier entries are preferred and repeats are dropped. If the route already has a
 * name, that name is the only candidate. A single named waypoint is saved as a waypoint instead of
 * a route.
 */
package com.dalsatix.mapviews.behaviors

import android.text.TextUtils
import com.dalsatix.locations.Waypoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import util.RouteNaming
import java.util.Locale

class RouteNameResolver(
	private val routeLine: RoutePlanningLine,
	private val routePlanningFragment: RoutePlanningBehavior,
) {
	private lateinit var coroutineScope: CoroutineScope

	 /**
	  * Must run in a coroutine. When points or waypoints are missing, it only logs and saves
	  * nothing.
	  */
	 suspend fun resolve(coroutineScope: CoroutineScope) {
		this.coroutineScope = coroutineScope
		val d = routeLine.getPoints()
		val geo = routeLine.getWaypoints()
		val behavior = routePlanningFragment

		if (d == null || geo == null) {
			behavior.logger.error("Route planning has no points or waypoints to save.")
		} else {
			val allPossibleRouteNames: MutableSet<String?> = LinkedHashSet()

			val routeObserver = behavior.routeObserver

			val routeName = routeObserver?.name
			if (routeName != null) {
				allPossibleRouteNames.add(routeName)
			} else if (geo.size == 1) {
				val waypoint = geo[0] as Waypoint
				if (!TextUtils.isEmpty(waypoint.name)) {
					behavior.waypointController.saveWaypoint(waypoint)
					withContext(behavior.mainDispatcher, PlanningCoroutine(behavior, null, 1))
					return
				}

				waypoint.setDefaultName()
				allPossibleRouteNames.add(waypoint.name)
			} else {
				val poiNamePieces: MutableList<String?> = ArrayList()

				var s1: String? = null //start
				var s2: String? = null
				// s1 ends up as the first non-empty waypoint name and s2 as the last. Each element
				// is cast to Waypoint.
				for (o in geo) {
					val waypoint = o as Waypoint

					if (!TextUtils.isEmpty(waypoint.name)) {
						if (s1 == null) {
							s1 = waypoint.name
						}
						poiNamePieces.add(waypoint.name)
						s2 = waypoint.name
					}
				}

				var s3: List<String?>? = routeLine.getLabels()
				val routeNameParts: MutableSet<String?> = LinkedHashSet()
				if (s1 != null && s2 != null) {
					if (s1.equals(s2, ignoreCase = true)) {
						routeNameParts.add(s1)
					} else {
						val startParts: MutableList<String?> = listOf(*s1.split(",").toTypedArray()).toMutableList()
						val stopParts = listOf(*s2.split(",").toTypedArray()).toTypedArray()

						// Removes trailing comma parts of the start name that match the stop
						// name's tail, always keeping at least one part. For example, "Cafe,
						// Denver, CO" and "Park, Denver, CO" become "Cafe to Park, Denver, CO".
						var i = stopParts.size - 1
						while (startParts.size > 1 && i >= 0 &&
                            startParts[startParts.size - 1].equals(stopParts[i], ignoreCase = true)
                        ) {
							startParts.removeAt(startParts.size - 1)

							i--
						}

						val startName = TextUtils.join(",", startParts)
						routeNameParts.add(
							String.format(
								Locale.US,
								"%s to %s",
								startName,
								s2
							)
						)
					}

					// Joined labels are added only when both a start name and a stop name exist.
					if (s3 != null && s3.isNotEmpty()) {
						val joinedLabels = TextUtils.join(", ", s3)
						routeNameParts.add(joinedLabels)
					}
				}

				// Candidate order: combined names first, then each waypoint's name, then the
				// labels, then the default name last.
				allPossibleRouteNames.addAll(routeNameParts)

				allPossibleRouteNames.addAll(poiNamePieces)

				if (s3 != null) {
					if (s3.isEmpty()) {
						s3 = null
					}
					if (s3 != null) {
						allPossibleRouteNames.addAll(s3)
					}
				}

				allPossibleRouteNames.add(defaultRouteName())
			}

			 //Array of potential names.
			val routeNames: List<String?> = ArrayList(allPossibleRouteNames)

			behavior.saveRouteCoroutine(routeNames)
		}
	}

	private fun defaultRouteName(): String {
		return RouteNaming.defaultName()
	}

}
