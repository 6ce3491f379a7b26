/*
 * Builds the Tap Reauth Snooze event, passing Event a fixed name, id and version plus a map with
 * an optional reauthTrigger property.
 */
package ly.iterative.itly

/**
 * The map holds the trigger's value string, not the enum name, so AUTHENTICATION_ERROR is sent as
 * authentication_error; with no trigger the map is empty.
 */
class TapReauthSnooze(reauthTrigger: ReauthTrigger? = null) :
    Event(
        name = "Tap Reauth Snooze",
        properties = mapOf(*listOfNotNull(
            reauthTrigger?.let { "reauthTrigger" to it.value }
        ).toTypedArray()),
        id = "c7027b75-f0d2-4732-a2e7-75f6233bb440",
        version = "1.0.0"
    ) {

    enum class ReauthTrigger(val value: String) {
        AUTHENTICATION_ERROR("authentication_error"),
        LEGACY_ACCOUNT("legacy_account"),
        UNAUTHENTICATED_HOME("unauthenticated_home"),
        UNAUTHENTICATED_DEVICE_HUB("unauthenticated_device_hub"),
        UNAUTHENTICATED_PROFILE("unauthenticated_profile")
    }
}
