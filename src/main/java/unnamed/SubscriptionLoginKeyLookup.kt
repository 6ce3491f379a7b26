package unnamed

import com.dalsatix.settings.SettingsKeys

/** Returns the preference key for the subscription login setting. */
class SubscriptionLoginKeyLookup(
    val settingsKeys: SettingsKeys,
) : () -> String {
    /**
     * The key is looked up through the context on every call, not cached.
     */
    operator override fun invoke(): String = settingsKeys.context.getString(
        (com.dalsatix.R.string.key_subscription_login)
    )
}
