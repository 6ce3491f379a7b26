/*
 * Returns the key_subscription_delete string resource, resolved through the settings keys' context
 * each time it is invoked.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class SubscriptionDeleteKeyProvider(private val keys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_subscription_delete)
    }
}
