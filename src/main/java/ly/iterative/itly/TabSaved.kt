/*
 * Builds the "Tab - Saved" event with optional category, enabledExperimentBuckets and platform,
 * each present in the map only when non-null.
 */
package ly.iterative.itly

class TabSaved(
  category: String? = null,
  enabledExperimentBuckets: Any? = null,
  platform: String? = null,
): Event(
  "Tab - Saved",
  mapOf(
    *listOfNotNull(
      category?.let { "category" to it },
      enabledExperimentBuckets?.let { "enabledExperimentBuckets" to it },
      platform?.let { "platform" to it },
    ).toTypedArray(),
  ),
  "7930a44b-28e3-4ccf-9c49-b1cd22ec80c4",
  "1.0.0",
)
