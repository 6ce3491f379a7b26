package ly.iterative.itly

/**
 * A waypoint has been selected and the type, decoration, or color has been changed.
 */
class ChangeWaypointMarkerAttribute(
    /** The current color of the waypoint marker 
     */
    markerColor: String,
    /** The current type of the waypoint marker 
     */
    markerType: String,
    /** The current selected decoration for the waypoint marker 
     */
    markerDecoration: String? = null,
) : Event(
    "Change Waypoint Marker Attribute",
    // Optional properties are only added when they are set
    mapOf<String, Any>(
                   "markerColor" to markerColor,
                *(if (markerDecoration != null) arrayOf("markerDecoration" to markerDecoration) else arrayOf()),
                "markerType" to markerType,
            ),
    "8e05201d-4aec-4a86-aa20-678f1b5baa47",
    "1.0.0",
){
}
