/*
 * Builds the "Tab - Discover" event from three optional properties, each omitted when null;
 * enabledExperimentBuckets is typed Any, so any object passes through.
 */
package ly.iterative.itly

class TabDiscover(
  category: String? = null,
  enabledExperimentBuckets: Any? = null,
  platform: String? = null,
): Event(
  "Tab - Discover",
  mapOf(
    *listOfNotNull(
      category?.let { "category" to it },
      enabledExperimentBuckets?.let { "enabledExperimentBuckets" to it },
      platform?.let { "platform" to it },
    ).toTypedArray(),
  ),
  "88b03a9f-59a6-456b-9c09-6007a45137cc",
  "1.0.0",
)
