package ly.iterative.itly

/**
 * Omitted optional arguments leave no key in properties, not a null entry. The tutorial is stored
 * as its string, such as "tracks_1.0". The id string must differ from other events' ids.
 */
class ShowRouteTutorialSavedRouteStep(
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
    "Show Route Tutorial Saved Route Step",
    listOfNotNull(
        carrier?.let { "carrier" to it },
        cellular?.let { "cellular" to it },
        eventSource?.let { "eventSource" to it },
        "inTrackRecordingMode" to inTrackRecordingMode,
        "online" to online,
        tutorial?.let { "tutorial" to it.value },
    ).toMap(),
    "ca7c1200-00ef-4ac7-8513-5cb8a8c01c43",
    "1.0.0",
) {
    /**
     * description: Tutorial name and version.
     */
    enum class Tutorial(val value: String) {
        /**
         * Properties hold this string; changing it changes the stored value, while renaming the
         * constant does not.
         */
        TRACKS_1_0("tracks_1.0"),
        ROUTE_1_0("route_1.0"),
    }
}
