package ly.iterative.itly

/**
 * distance is the only property and is always sent, as a Double.
 */
class SaveTrack
/**
 * Use this event to track when a user performs save track user actions.
 */
constructor(
    /**
     * The distance of the track
     */
    distance: Double
) : Event(
    "Save Track",
    mapOf("distance" to distance),
    "c651cdcd-713e-4eb6-bbcb-7f6ca90236de",
    "1.0.0"
)
