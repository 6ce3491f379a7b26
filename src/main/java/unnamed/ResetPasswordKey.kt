/*
 * Resolves the subscription reset-password key string from resources through the SettingsKeys
 * context on each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class ResetPasswordKey(@JvmField val keys: SettingsKeys) : () -> String {
    override fun invoke() : String = keys.context.getString(R.string.key_subscription_reset_password)
}
