package ly.iterative.itly

/**
 * User displays elevation data for an object.
 */
class LookupElevation : Event(
    name = "Lookup Elevation",
    properties = emptyMap(),
    id = "e7aa08da-adb7-496b-8e93-a90b7bcb599f",
    version = "1.0.0",
)
