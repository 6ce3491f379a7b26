/*
 * Builds the Turn By Turn End Routing event; its three distance and time properties are required
 * and are stored as the strings passed in, with no numeric conversion.
 */
package ly.iterative.itly

class TurnByTurnEndRouting(remainingDistanceMeters: String, routingDistanceMeters: String, routingTimeSeconds: String) :
    Event(
        name = "Turn By Turn End Routing",
        properties = mapOf("remainingDistanceMeters" to remainingDistanceMeters, "routingDistanceMeters" to routingDistanceMeters, "routingTimeSeconds" to routingTimeSeconds),
        id = "9878573d-3c23-4c8d-aaf7-a77a1c6e9cb0",
        version = "1.0.1"
    ) {
}
