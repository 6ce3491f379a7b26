/*
 * Builds the "Tap Reauth Contact Support" event; a non-null reauthTrigger adds one entry holding
 * its value string, otherwise no properties are sent.
 */
package ly.iterative.itly

class TapReauthContactSupport(
  reauthTrigger: ReauthTrigger? = null,
): Event(
  "Tap Reauth Contact Support",
  mapOf(
    *listOfNotNull(
      reauthTrigger?.let { "reauthTrigger" to it.value },
    ).toTypedArray(),
  ),
  "adca3488-dd61-41a5-aab9-58a5dbdf4efb",
  "1.0.0",
)
{
  // This nested type is distinct from TapReauthCancel.ReauthTrigger, so constants cannot be passed
  // between the two events.
  @Suppress("EnumEntryName")
  enum class ReauthTrigger(val value: String) {
    AUTHENTICATION_ERROR("authentication_error"),
    LEGACY_ACCOUNT("legacy_account"),
    UNAUTHENTICATED_HOME("unauthenticated_home"),
    UNAUTHENTICATED_DEVICE_HUB("unauthenticated_device_hub"),
    UNAUTHENTICATED_PROFILE("unauthenticated_profile"),
  }
}
