/*
 * Builds the "Tab - Map" event; null arguments add no entries, so TabMap() sends an empty map.
 */
package ly.iterative.itly

class TabMap(
  category: String? = null,
  enabledExperimentBuckets: Any? = null,
  platform: String? = null,
): Event(
  "Tab - Map",
  mapOf(
    *listOfNotNull(
      category?.let { "category" to it },
      enabledExperimentBuckets?.let { "enabledExperimentBuckets" to it },
      platform?.let { "platform" to it },
    ).toTypedArray(),
  ),
  "2ffa1a2e-c278-47db-b9de-00ff5751c6b0",
  "1.0.0",
)
