/*
 * Builds the Turn By Turn Show Steps event with no properties.
 */
package ly.iterative.itly

class TurnByTurnShowSteps :
    Event(
        name = "Turn By Turn Show Steps",
        properties = mapOf(),
        id = "cbef6551-fa4c-4da5-be8d-4554824b6297",
        version = "1.0.1"
    ) {
}
