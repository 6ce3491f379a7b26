/*
 * Runs one of four map actions chosen by kind, unpacking its five untyped fields into the values
 * that action needs. Kind 1 sends an analytics event for an opened webpage. Kind 2 builds a
 * waypoint, switches the map to waypoint marking and opens the waypoint editor. Kind 3 and every
 * other kind switch the map to area or route planning and track an analytics task. The planning
 * branches wrap the switch in try/catch and log failures through the MainMapBehavior logger.
 */
package unnamed

import android.location.Location
import android.net.Uri
import android.os.Bundle
import com.mapbox.geojson.Point
import com.dalsatix.R
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapviews.MapFragment
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.tutorials.RouteTutorialController
import com.dalsatix.util.ItlyEventSource
import java.io.Serializable
import kotlin.jvm.internal.Ref
import ly.iterative.itly.AppOpenedWebpage
import ly.iterative.itly.Itly
import ly.iterative.itly.MarkWaypoint

/**
 * Each kind casts the five fields to different types, so callers must pass values that match the
 * kind. A mismatch throws ClassCastException in run(). Any kind other than 1 to 3 takes the
 * route-planning branch.
 */
class MapActionRunnable(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val extra2: Any?,
    val payload: Serializable?,
    val kind: Int,
) : Runnable {

    /**
     * All casts sit at the start of each branch and outside any try, so a mismatch throws before
     * that branch does anything.
     */
    override fun run() {
        when (kind) {
            1 -> {
                // Only the model may be null. When it is, error is sent as 1.0 instead
                // of 0.0.
                val model = target as ElementModel?
                val uri = argument as Uri
                val isMap = extra as Ref.BooleanRef
                val isPublic = extra2 as Ref.BooleanRef
                // Its element is cast to String?, so a non-string element throws, while null falls
                // through to UNKNOWN.
                val elementType = payload as Ref.ObjectRef<*>

                // The first and third event properties keep their defaults.
                Itly.appOpenedWebpage(
                    error = if (model == null) 1.0 else 0.0,
                    type = when {
                        // The map flag is checked first, so when both flags are set the type is
                        // WEBPAGE_MAP; the element type string matters only when both are false.
                        isMap.element -> AppOpenedWebpage.Type.WEBPAGE_MAP
                        isPublic.element -> AppOpenedWebpage.Type.WEBPAGE_PUBLIC
                        else -> when (elementType.element as String?) {
                            "route", "area", "track" -> AppOpenedWebpage.Type.WEBPAGE_TRACK
                            "folder" -> AppOpenedWebpage.Type.WEBPAGE_FOLDER
                            "waypoint" -> AppOpenedWebpage.Type.WEBPAGE_WAYPOINT
                            else -> AppOpenedWebpage.Type.UNKNOWN
                        }
                    },
                    url = uri.toString(),
                )
            }
            2 -> {
                val behavior = target as MainMapBehavior
                val location = argument as Location?
                val name = extra as String?
                val locationApi = extra2 as MarkWaypoint.Location?
                val itlyEventSource = payload as ItlyEventSource

                val logger = MainMapBehavior.logger

                // Fields are set only when given, so a null location or name keeps the Waypoint's
                // defaults.
                val waypoint = Waypoint()
                if (location != null) {
                    waypoint.location = location
                }
                if (name != null) {
                    waypoint.name = name
                }

                // The itly location is converted by its enum name through valueOf, so a name
                // missing from the ampli enum throws IllegalArgumentException before the try
                // below.
                val wpBehavior = WaypointMarkingBehavior(
                    behavior.app.mainActivity.mapView,
                    waypoint,
                    // The map behavior passes the itly location; the behavior takes the ampli enum
                    // of the same name.
                    locationApi?.let { com.amplitude.ampli.MarkWaypoint.Location.valueOf(it.name) },
                    itlyEventSource,
                )

                // A failed behavior switch is only logged; navigation to the waypoint editor below
                // still runs.
                try {
                    behavior.app.mainActivity.mapFragment.setMapBehavior(wpBehavior)
                } catch (e: Exception) {
                    logger.error("Unable to start waypoint editing", e)
                }

                val bundle = Bundle()
                // The item type is passed as the enum constant's name string under this bundle
                // key.
                bundle.putString("user saveable item type", UserSaveableObjectType.WAYPOINT.name)
                behavior.app.mainActivity.navigateFromMap(
                    R.id.action_global_edit_waypoint, bundle, false,
                )
            }
            3 -> {
                val behavior = target as MainMapBehavior
                val areaBehavior = argument as AreaPlanningBehavior
                val initialPosition = extra as Point
                val mapFragment = extra2 as MapFragment
                val itlyEventSource = payload as ItlyEventSource

                val logger = MainMapBehavior.logger

                // prepareBehaviorSwitch runs before the start point and behavior are set; an
                // exception at any step skips the rest, including analytics tracking.
                try {
                    behavior.prepareBehaviorSwitch()
                    areaBehavior.setStartPoint(initialPosition)
                    mapFragment.setMapBehavior(areaBehavior)
                    // The MapEventTask code is 2 for area planning here and 3 for route planning
                    // below.
                    behavior.analyticsController.track(
                        MapEventTask(behavior, itlyEventSource, 2),
                    )
                } catch (e: Exception) {
                    logger.error("Unable to start area planning", e)
                }
            }
            else -> {
                val behavior = target as MainMapBehavior
                val routeBehavior = argument as RoutePlanningBehavior
                // Unlike the area branch, the start point may be null and is passed on as is.
                val initialPosition = extra as Point?
                val mapFragment = extra2 as MapFragment
                val itlyEventSource = payload as ItlyEventSource

                val logger = MainMapBehavior.logger

                try {
                    behavior.prepareBehaviorSwitch()
                    routeBehavior.onStartPointChanged(initialPosition)
                    mapFragment.setMapBehavior(routeBehavior)
                    behavior.analyticsController.track(
                        MapEventTask(behavior, itlyEventSource, 3),
                    )
                    // For route tutorial: trigger continuation when needed
                    if (
                        !behavior.settingsController.getBoolean(behavior.settingsKeys.KEY_ROUTE_TUTORIAL_SHOWN, false) &&
                        behavior.routeTutorialController.tutorialProgress ==
                        RouteTutorialController.RouteTutorialPrompt.DRAWER_TAP_PROMPT
                    ) {
                        // Runs only when the tutorial-shown setting is false (false also when
                        // absent) and progress is at the drawer tap prompt.
                        routeBehavior.continueRouteTutorial()
                    }
                } catch (e: Exception) {
                    logger.error("Unable to start route planning", e)
                }
            }
        }
    }
}
