/*
 * Builds the Tap Reauth Login event, passing Event a fixed name, id and version plus a map with an
 * optional reauthTrigger property.
 */
package ly.iterative.itly

/**
 * With no trigger, ?.let yields null and listOfNotNull drops it, so the map is empty;
 * LEGACY_ACCOUNT instead gives reauthTrigger=legacy_account.
 */
class TapReauthLogin(reauthTrigger: ReauthTrigger? = null) :
    Event(
        name = "Tap Reauth Login",
        properties = mapOf(*listOfNotNull(
            reauthTrigger?.let { "reauthTrigger" to it.value }
        ).toTypedArray()),
        id = "52b7bf94-c5ef-4c90-bae9-24d240e70017",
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
