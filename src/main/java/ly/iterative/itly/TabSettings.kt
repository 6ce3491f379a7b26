/*
 * Builds the "Tab - Settings" event; passing only platform, for instance, gives a single-entry
 * map, since nulls are filtered out.
 */
package ly.iterative.itly

class TabSettings(
  category: String? = null,
  enabledExperimentBuckets: Any? = null,
  platform: String? = null,
): Event(
  "Tab - Settings",
  mapOf(
    *listOfNotNull(
      category?.let { "category" to it },
      enabledExperimentBuckets?.let { "enabledExperimentBuckets" to it },
      platform?.let { "platform" to it },
    ).toTypedArray(),
  ),
  "2aee3371-2fb4-4bf3-8027-cce8c073a2b8",
  "1.0.0",
)
