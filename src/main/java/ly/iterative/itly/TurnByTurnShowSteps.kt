package ly.iterative.itly

/**
 * Carries no properties, so only the name and ids are sent.
 */
class TurnByTurnShowSteps :
    Event(
        name = "Turn By Turn Show Steps",
        properties = mapOf(),
        eventId = "cbef6551-fa4c-4da5-be8d-4554824b6297",
        eventVersionId = "1.0.1"
    ) {
}
