package ly.iterative.itly

/**
 * A user opened the waypoint marker customization menu.
 */
class OpenWaypointMarkerCustomizationMenu : Event(
    name = "Open Waypoint Marker Customization Menu",
    properties = emptyMap(),
    id = "45f37bd4-cbae-4e65-ae62-4673593564de",
    version = "1.0.0"
)
