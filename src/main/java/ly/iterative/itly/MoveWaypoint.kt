package ly.iterative.itly

/**
 * User selects and moves a single waypoint.
 */
class MoveWaypoint : Event(
    name = "Move Waypoint",
    properties = emptyMap(),
    id = "3aee7516-2b5b-43c4-95af-79c2092293ba",
    version = "1.0.1"
)
