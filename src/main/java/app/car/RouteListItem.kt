/*
 * Holds one list entry's name, type, distance and id; a track or waypoint can be attached
 * afterward.
 */
package app.car

import com.dalsatix.locations.Waypoint
import app.data.Track
import com.dalsatix.services.carservice.SearchEntryType

class RouteListItem(val name: String, val type: SearchEntryType, val distance: Double, val id: Long) {

    var track: Track? = null
    var waypoint: Waypoint? = null
}
