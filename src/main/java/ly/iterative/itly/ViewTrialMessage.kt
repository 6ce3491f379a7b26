package ly.iterative.itly

/**
 * This event is fired when a trial message is viewed.
 *
 * @param trialIdentifier <trial97>
 */
public class ViewTrialMessage @JvmOverloads public constructor(
   trialIdentifier: TrialIdentifier? = null
) : Event (
   "View Trial Message",
   mapOf(*listOfNotNull<Pair<String, Any>>(trialIdentifier?.let{ "trialIdentifier" to it.value}).toTypedArray()),
   "0b79b540-3e62-48a1-80ca-edf9ea593a02",
   "2.0.1"
) {
   // The single constant sends "trial97" under "trialIdentifier". Passing null leaves that key
   // out.
   public enum class TrialIdentifier(public val `value`: String) {
      TRIAL_97("trial97"),
   }
}
