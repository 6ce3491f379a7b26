/*
 * Builds an "App Opened Webpage" event from five optional properties; each enters the map only
 * when non-null, and type is sent as its value string rather than its enum name.
 */
package ly.iterative.itly

/**
 * Passing error 404.0 and type TRAILS, for example, yields {error=404.0, type=trails}, while
 * enabledExperimentBuckets is stored as given.
 */
class AppOpenedWebpage(
    enabledExperimentBuckets: kotlin.Any? = null,
    error: kotlin.Double? = null,
    platform: kotlin.String? = null,
    type: ly.iterative.itly.AppOpenedWebpage.Type? = null,
    url: kotlin.String? = null,
) : ly.iterative.itly.Event("App Opened Webpage", mapOf(
    *(if (enabledExperimentBuckets != null) arrayOf(
        ("enabledExperimentBuckets" to enabledExperimentBuckets)
    ) else emptyArray()),
    *(if (error != null) arrayOf(
        ("error" to error)
    ) else emptyArray()),
    *(if (platform != null) arrayOf(
        ("platform" to platform)
    ) else emptyArray()),
    *(if (type != null) arrayOf(
        ("type" to type.value)
    ) else emptyArray()),
    *(if (url != null) arrayOf(
        ("url" to url)
    ) else emptyArray()),
), "8d07450a-a2e4-4f97-afb8-2d10775d3d27", "2.0.0")  {
    /**
     * The values mix spaced phrases and underscored words, and UNKNOWN maps to "unknown".
     */
    enum class Type(val value: String) {
        FOLDER_INVITE("folder invite"),
        TEAM_INVITE("team invite"),
        GIFTCODE("giftcode"),
        TRAILS("trails"),
        WEBPAGE_WAYPOINT("webpage_waypoint"),
        WEBPAGE_TRACK("webpage_track"),
        WEBPAGE_FOLDER("webpage_folder"),
        WEBPAGE_MAP("webpage_map"),
        WEBPAGE_PUBLIC("webpage_public"),
        WEBPAGE_SETTING("webpage_setting"),
        UNKNOWN("unknown")
    }
}
