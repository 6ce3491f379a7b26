/*
 * Handles a click on a car-app screen, with the action chosen by type. Types 0 to 2 take a screen
 * provider and the current screen, and push the provided screen. Any other type takes a search
 * screen and a search entry, and pushes a turn-by-turn screen. Every action pushes through the
 * current screen's screenManager. The search path needs a current GPS location and returns
 * silently without one.
 */
package unnamed

import androidx.car.app.Screen
import androidx.car.app.model.OnClickListener
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.services.carservice.SearchEntry
import com.dalsatix.services.carservice.SearchEntryType
import com.dalsatix.services.carservice.screen.MainScreen
import com.dalsatix.services.carservice.screen.MenuScreen
import com.dalsatix.services.carservice.screen.RouteScreen
import com.dalsatix.services.carservice.screen.SearchScreen
import com.dalsatix.util.GeometryUtil
import javax.inject.Provider

/**
 * The types held in any and anyelse depend on type: a Provider and a screen for 0 to 2, or a
 * SearchScreen and a SearchEntry otherwise. A wrong pairing fails with ClassCastException at click
 * time, not at construction.
 */
class CarScreenClickListener constructor(
    private val type: Int,
    private val any: Any,
    private val anyelse: Any
) : OnClickListener {

    /**
     * Reorders its arguments for the primary constructor, so this form fits only types 0 to 2,
     * where any is the provider and anyelse the screen.
     */
    constructor(mainScreen: Screen, provider: Provider<*>, type: Int)
        : this(type, provider, mainScreen)

    override fun onClick() {
        when (type) {
            0 -> {
                // MainScreen handler - push MenuScreen
                val provider = any as Provider<*>
                val mainScreen = anyelse as MainScreen
                val menuScreen = provider.get() as MenuScreen
                // The menu screen receives the main screen as its root before the push, so it
                // holds that reference once it is on the stack.
                menuScreen.root = mainScreen
                mainScreen.screenManager.push(menuScreen)
            }
            1 -> {
                // MenuScreen handler - push screen from provider
                val menuScreen = anyelse as MenuScreen
                val provider = any as Provider<*>
                menuScreen.screenManager.push(provider.get() as Screen)
            }
            2 -> {
                // RouteScreen handler - push screen from provider
                val routeScreen = anyelse as RouteScreen
                val provider = any as Provider<*>
                routeScreen.screenManager.push(provider.get() as Screen)
            }
            else -> {
                // SearchScreen handler
                val searchScreen = any as SearchScreen
                val searchEntry = anyelse as SearchEntry

                val currentLocation = searchScreen.customGpsProvider.location

                // A missing location ends every search entry type with nothing pushed, even though
                // only ROUTE measures against it. Entry types other than WAYPOINT, TRACK and ROUTE
                // also push nothing.
                if (currentLocation == null) return

                val entryType = searchEntry.type
                if (entryType === SearchEntryType.WAYPOINT) {
                    val waypoint = searchEntry.waypoint
                    val waypointLocation = waypoint?.location ?: return
                    searchScreen.screenManager.push(
                        searchScreen.turnByTurnScreenFactory.create(
                            null,
                            null,
                            GeometryUtil.pointFromLocation(waypointLocation)
                        )
                    )
                } else if (searchEntry.type === SearchEntryType.TRACK) {
                    // If the track has no start, the factory receives null for all three
                    // arguments.
                    searchScreen.screenManager.push(
                        searchScreen.turnByTurnScreenFactory.create(
                            null,
                            null,
                            searchEntry.track?.getStart()
                        )
                    )
                } else if (searchEntry.type === SearchEntryType.ROUTE) {
                    val track = searchEntry.track
                    val geometry = track?.geometry
                    val closestPoint: Point?
                    if (geometry != null) {
                        // Finds the point on the route geometry nearest the user. Without geometry
                        // the track start is used instead, and a null from either source ends the
                        // click.
                        closestPoint = GeometryUtil.getClosestPoint(
                            GeometryUtil.pointFromLocation(currentLocation),
                            geometry
                        )
                        if (closestPoint == null) return
                    } else {
                        closestPoint = searchEntry.track?.getStart() ?: return
                    }

                    // Turf's distance defaults to kilometres. At 3.2 km from the route, guidance
                    // follows the track by its id. At 12 km, it heads to the track start instead.
                    if (TurfMeasurement.distance(
                            GeometryUtil.pointFromLocation(currentLocation),
                            closestPoint
                        ) < 5.0
                    ) {
                        searchScreen.screenManager.push(
                            searchScreen.turnByTurnScreenFactory.create(
                                searchEntry.track?.id,
                                null,
                                null
                            )
                        )
                    } else {
                        searchScreen.screenManager.push(
                            searchScreen.turnByTurnScreenFactory.create(
                                null,
                                null,
                                searchEntry.track?.getStart()
                            )
                        )
                    }
                }
            }
        }
    }
}
