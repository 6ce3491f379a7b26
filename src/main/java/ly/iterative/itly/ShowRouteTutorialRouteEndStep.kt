package ly.iterative.itly

/**
 * Null optional arguments are dropped, so their keys are absent rather than null; the two required
 * flags are always present. With only tutorial = ROUTE_1_0, properties hold inTrackRecordingMode,
 * online and tutorial "route_1.0".
 */
class ShowRouteTutorialRouteEndStep(
    // value: Required.
    inTrackRecordingMode: Boolean,
    // value: Required.
    online: Boolean,
    // description: The phone carrier the user is on.
    carrier: String? = null,
    // value: Whether the user is connected to a cellular data network.
    cellular: Boolean? = null,
    // description: Event source.
    eventSource: String? = null,
    // description: Tutorial name and version.
    tutorial: Tutorial? = null,
) : Event(
    "Show Route Tutorial Route End Step",
    listOfNotNull(
        carrier?.let { "carrier" to it },
        cellular?.let { "cellular" to it },
        eventSource?.let { "eventSource" to it },
        "inTrackRecordingMode" to inTrackRecordingMode,
        "online" to online,
        tutorial?.let { "tutorial" to it.value },
    ).toMap(),
    "144bcd01-e3a3-4901-890e-9f23507fa263",
    "1.0.0",
) {
    /**
     * description: Tutorial name and version.
     */
    enum class Tutorial(val value: String) {
        /**
         * The properties map stores this string, not the constant name, so renaming a constant
         * leaves the stored value unchanged.
         */
        TRACKS_1_0("tracks_1.0"),
        ROUTE_1_0("route_1.0"),
    }
}
