/*
 * Builds the "Tap Reauth Cancel" event with an optional reauthTrigger, whose value string becomes
 * the only possible map entry; a null trigger leaves the map empty.
 */
package ly.iterative.itly

class TapReauthCancel(
  reauthTrigger: ReauthTrigger? = null,
): Event(
  "Tap Reauth Cancel",
  mapOf(
    *listOfNotNull(
      reauthTrigger?.let { "reauthTrigger" to it.value },
    ).toTypedArray(),
  ),
  "99a6fa13-06d0-4c25-8708-0d5701a5b9b1",
  "1.0.0",
)
{
  // Constants map to snake_case strings, e.g. LEGACY_ACCOUNT sends "legacy_account".
  @Suppress("EnumEntryName")
  enum class ReauthTrigger(val value: String) {
    AUTHENTICATION_ERROR("authentication_error"),
    LEGACY_ACCOUNT("legacy_account"),
    UNAUTHENTICATED_HOME("unauthenticated_home"),
    UNAUTHENTICATED_DEVICE_HUB("unauthenticated_device_hub"),
    UNAUTHENTICATED_PROFILE("unauthenticated_profile"),
  }
}
