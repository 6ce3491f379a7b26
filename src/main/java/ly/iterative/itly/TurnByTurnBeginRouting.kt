/*
 * Builds the Turn By Turn Begin Routing event; all four arguments are required and go into the map
 * unchanged under their own names, the two numbers as Doubles.
 */
package ly.iterative.itly

class TurnByTurnBeginRouting(costingMode: String, initialTimeEstimateSeconds: Double, routeLengthMeters: Double, routingType: String) :
    Event(
        name = "Turn By Turn Begin Routing",
        properties = mapOf("costingMode" to costingMode, "initialTimeEstimateSeconds" to initialTimeEstimateSeconds, "routeLengthMeters" to routeLengthMeters, "routingType" to routingType),
        id = "769773a0-ad04-48c6-ab8b-3424229465bf",
        version = "1.0.1"
    ) {
}
