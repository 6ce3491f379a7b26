/*
 * Returns the subscription token settings key, read from a string resource through the
 * SettingsKeys context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class SubscriptionTokenKeyProvider(private val settingsKeys: SettingsKeys) : () -> String
{
	override fun invoke() = settingsKeys.context.getString(R.string.key_subscription_token)
}
