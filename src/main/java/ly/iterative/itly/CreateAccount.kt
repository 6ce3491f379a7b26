/*
 * Builds the account-creation event: authentication is always sent as its value string, while
 * context, path and reauthTrigger are added only when non-null, with enums again sent as value
 * strings.
 */
package ly.iterative.itly

/**
 * Context here resolves to the nested enum below, which has the value used in the map, not the
 * top-level Context event class.
 */
class CreateAccount(
    authentication: Authentication,
    context: Context? = null,
    path: String? = null,
    reauthTrigger: ReauthTrigger? = null,
) : Event(
    name = "Create Account",
    properties = mapOf(
        "authentication" to authentication.value,
        *(if (context != null) arrayOf("context" to context.value) else arrayOf()),
        *(if (path != null) arrayOf("path" to path) else arrayOf()),
        *(if (reauthTrigger != null) arrayOf("reauthTrigger" to reauthTrigger.value) else arrayOf()),
    ),
    id = "176a29d2-fe60-41dd-99ab-23ad2bf31e50",
    version = "2.0.1",
) {
    /**
     * Defines authentication method
     */
    enum class Authentication(val value: String) {
        EMAIL("email"),
        OAS("oas");
    }

    /**
     * Where the create account was triggered.
     */
    enum class Context(val value: String) {
        LOGIN("login"),
        REAUTH("reauth");
    }

    /**
     * If the event occurred through the reauth flow, what triggered the reauth flow.
     */
    enum class ReauthTrigger(val value: String) {
        /**
         * For example, reauthTrigger = LEGACY_ACCOUNT adds reauthTrigger to legacy_account,
         * independent of which context is passed.
         */
        AUTHENTICATION_ERROR("authentication_error"),
        LEGACY_ACCOUNT("legacy_account"),
        UNAUTHENTICATED_HOME("unauthenticated_home"),
        UNAUTHENTICATED_DEVICE_HUB("unauthenticated_device_hub"),
        UNAUTHENTICATED_PROFILE("unauthenticated_profile");
    }
}
