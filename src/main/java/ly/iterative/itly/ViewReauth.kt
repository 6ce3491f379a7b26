package ly.iterative.itly

/**
 * This event is fired when a view that allows users to re-authenticate is displayed.
 *
 * @param reauthTrigger <authentication_error|legacy_account|unauthenticated_home|unauthenticated_device_hub|unauthenticated_profile>
 */
public class ViewReauth @JvmOverloads public constructor(
   reauthTrigger: ReauthTrigger? = null
) : Event(
   "View Reauth",
   mapOf(*listOfNotNull(reauthTrigger?.let{ "reauthTrigger" to it.value}).toTypedArray()),
   "50e9d383-ff47-4269-8439-9b0d3a0c19a6",
   "1.0.0"
) {
   // value is tracked under "reauthTrigger". With a null trigger the key is left out, so the event
   // carries an empty properties map.
   public enum class ReauthTrigger(public val `value`: String) {
      AUTHENTICATION_ERROR("authentication_error"),
      LEGACY_ACCOUNT("legacy_account"),
      UNAUTHENTICATED_HOME("unauthenticated_home"),
      UNAUTHENTICATED_DEVICE_HUB("unauthenticated_device_hub"),
      UNAUTHENTICATED_PROFILE("unauthenticated_profile"),
    }
}
