/*
 * Supplies the subscription-purchase settings key from string resources via the SettingsKeys
 * context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class SubscriptionPurchaseKey(private val keys: SettingsKeys) : Function0<String> {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_subscription_purchase)
    }
}
