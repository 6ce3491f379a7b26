/*
 * Builds an "App Opened Url" event whose five properties are all optional; each enters the map
 * only when non-null, so a call with no arguments sends an empty map.
 */
package ly.iterative.itly

/**
 * enabledExperimentBuckets is typed Any and is stored as given, with no conversion.
 */
class AppOpenedUrl(
    enabledExperimentBuckets: kotlin.Any? = null,
    host: kotlin.String? = null,
    platform: kotlin.String? = null,
    referrerTitle: kotlin.String? = null,
    url: kotlin.String? = null,
) : ly.iterative.itly.Event("App Opened Url", mapOf(
    *(if (enabledExperimentBuckets != null) arrayOf(
        ("enabledExperimentBuckets" to enabledExperimentBuckets)
    ) else emptyArray()),
    *(if (host != null) arrayOf(
        ("host" to host)
    ) else emptyArray()),
    *(if (platform != null) arrayOf(
        ("platform" to platform)
    ) else emptyArray()),
    *(if (referrerTitle != null) arrayOf(
        ("referrerTitle" to referrerTitle)
    ) else emptyArray()),
    *(if (url != null) arrayOf(
        ("url" to url)
    ) else emptyArray()),
), "465864ee-1d8f-42bf-b58c-65103525a08c", "1.0.1")
