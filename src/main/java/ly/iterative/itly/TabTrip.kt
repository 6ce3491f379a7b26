/*
 * Builds the "Tab - Trip" event from three optional properties; enabledExperimentBuckets accepts
 * Any, so its type is not checked here.
 */
package ly.iterative.itly

class TabTrip(
  category: String? = null,
  enabledExperimentBuckets: Any? = null,
  platform: String? = null,
): Event(
  "Tab - Trip",
  mapOf(
    *listOfNotNull(
      category?.let { "category" to it },
      enabledExperimentBuckets?.let { "enabledExperimentBuckets" to it },
      platform?.let { "platform" to it },
    ).toTypedArray(),
  ),
  "c416aa80-d2e0-41d2-bcd1-619b310cba63",
  "1.0.0",
)
