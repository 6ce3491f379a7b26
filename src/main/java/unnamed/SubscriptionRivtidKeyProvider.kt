/*
 * Returns the key string for the subscription rivtid setting, resolved through the keys' context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class SubscriptionRivtidKeyProvider(
    private val keys: SettingsKeys
) : () -> Any? {
    override fun invoke(): Any? {
        return keys.context.getString(R.string.key_subscription_rivtid)
    }
}
