/*
 * Builds an "Edit Waypoint Icon" Event with no properties.
 */
package ly.iterative.itly

class EditWaypointIcon :
    Event(
        "Edit Waypoint Icon",
        mapOf(),
        "9d8cca9d-6479-4099-8e79-281532afb3d5",
        "1.0.1",
    ) {}
