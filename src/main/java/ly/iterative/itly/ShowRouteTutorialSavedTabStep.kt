package ly.iterative.itly

/**
 * Same property rules as the other tutorial steps: null optionals are left out, and both required
 * flags always appear. The tutorial is stored as its string value.
 */
class ShowRouteTutorialSavedTabStep(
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
    "Show Route Tutorial Saved Tab Step",
    listOfNotNull(
        carrier?.let { "carrier" to it },
        cellular?.let { "cellular" to it },
        eventSource?.let { "eventSource" to it },
        "inTrackRecordingMode" to inTrackRecordingMode,
        "online" to online,
        tutorial?.let { "tutorial" to it.value },
    ).toMap(),
    "c5bf4032-3183-405a-ae59-106775338650",
    "1.0.0",
) {
    /**
     * description: Tutorial name and version.
     */
    enum class Tutorial(val value: String) {
        /**
         * Only this string reaches the properties map; the constant name never does.
         */
        TRACKS_1_0("tracks_1.0"),
        ROUTE_1_0("route_1.0"),
    }
}
