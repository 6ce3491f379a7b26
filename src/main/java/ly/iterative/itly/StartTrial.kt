/*
 * Builds the "Start Trial" event; without a trialIdentifier the property map is empty, otherwise
 * it holds one entry.
 */
package ly.iterative.itly

class StartTrial(
  trialIdentifier: TrialIdentifier? = null,
): Event(
  "Start Trial",
  mapOf(
    *listOfNotNull(
      trialIdentifier?.let { "trialIdentifier" to it.value },
    ).toTypedArray(),
  ),
  "1c626aa2-e582-4e47-8e2f-c06467b46fcb",
  "2.0.1",
)
{
  @Suppress("EnumEntryName")
  enum class TrialIdentifier(val value: String) {
    TRIAL_97("trial97"),
  }
}
