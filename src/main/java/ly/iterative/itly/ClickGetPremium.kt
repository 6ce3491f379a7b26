package ly.iterative.itly

/**
 * A user has clicked the Get Premium button.
 */
class ClickGetPremium(
    /** The context from which the paywall has originated. 
     */
    context: Context,
    /** The identifier for the currently active trial offer. If nothing is passed here, that indicates that this click is not associated with a trial 
     */
    trialIdentifier: TrialIdentifier? = null,
    /** The amount of time left in a trial, expressed in days. 
     */
    trialTimeLeft: Int? = null,
) : Event(
    "Click Get Premium",
    // Optional properties are only added when they are set
    mapOf<String, Any>(
                   "context" to context.value,
                *(if (trialIdentifier != null) arrayOf("trialIdentifier" to trialIdentifier.value) else arrayOf()),
                *(if (trialTimeLeft != null) arrayOf("trialTimeLeft" to trialTimeLeft) else arrayOf()),
            ),
    "410e665d-c2cb-4956-97f1-c758fce2fe4b",
    "3.0.0",
){
    /** The context from which the paywall has originated.   */
    enum class Context(val value: String) {
      /**
       * context is required, and its value is sent as written, spaces and capitals included, under
       * "context".
       */
      MAP_VIEW_TRIAL_BAR("Map View Trial Bar"),
      MAP_LAYER_PREVIEW_MODE("Map Layer Preview Mode")
    }
    /** The identifier for the currently active trial offer. If nothing is passed here, that indicates that this click is not associated with a trial   */
    enum class TrialIdentifier(val value: String) {
      /**
       * A null trialIdentifier leaves its key out, meaning the click has no trial. TRIAL_97 sends
       * "trial97". trialTimeLeft is added independently.
       */
      TRIAL_97("trial97")
    }
}
