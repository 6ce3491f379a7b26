/*
 * Builds the "Start Sync Step" event; stepName enters the map exactly as given.
 */
package ly.iterative.itly

class StartSyncStep(
  stepName: String,
): Event(
  "Start Sync Step",
  mapOf(
    "stepName" to stepName,
  ),
  "a2b49b45-cf7c-4cc9-b986-ff88a8420122",
  "1.0.0",
)
