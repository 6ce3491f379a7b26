/*
 * Builds the Turn By Turn Create Waypoint event, which carries an empty property map.
 */
package ly.iterative.itly

class TurnByTurnCreateWaypoint :
    Event(
        name = "Turn By Turn Create Waypoint",
        properties = mapOf(),
        id = "ebfef3c3-f3f7-4001-ae6c-eb70f94612d3",
        version = "1.0.1"
    ) {
}
