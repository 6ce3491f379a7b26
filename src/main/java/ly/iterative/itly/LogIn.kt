package ly.iterative.itly

/**
 * A user logged in.
 */
class LogIn(
    authentication: Authentication,
    context: Context? = null,
    path: String? = null,
    reauthTrigger: ReauthTrigger? = null,
) : Event(
    name = "Log In",
    // Optional properties are only included when they are set.
    properties = mapOf(
        "authentication" to authentication.value,
        *(if (context != null) arrayOf("context" to context.value) else arrayOf()),
        *(if (path != null) arrayOf("path" to path) else arrayOf()),
        *(if (reauthTrigger != null) arrayOf("reauthTrigger" to reauthTrigger.value) else arrayOf()),
    ),
    id = "158e2fcd-2cf5-428b-9f84-ca1bc67ba9ac",
    version = "2.0.0",
) {
    /**
     * The lowercase value string, not the constant name, is what goes into the "authentication"
     * property, so renaming a constant leaves the recorded data unchanged but editing a value
     * changes it.
     */
    enum class Authentication(val value: String) {
        EMAIL("email"),
        OAS("oas"),
    }

    /**
     * The in-App context that led to the LogIn event.
     */
    enum class Context(val value: String) {
        LOGIN("login"),
        REAUTH("reauth"),
    }

    /**
     * The in-App trigger that led to a [Context.REAUTH], if applicable.
     */
    enum class ReauthTrigger(val value: String) {
        /**
         * Nothing here ties a trigger to Context.REAUTH. Both are optional and are added to the
         * map independently of each other.
         */
        AUTHENTICATION_ERROR("authentication_error"),
        LEGACY_ACCOUNT("legacy_account"),
        UNAUTHENTICATED_HOME("unauthenticated_home"),
        UNAUTHENTICATED_DEVICE_HUB("unauthenticated_device_hub"),
        UNAUTHENTICATED_PROFILE("unauthenticated_profile"),
    }
}
