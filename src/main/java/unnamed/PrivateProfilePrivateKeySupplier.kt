/*
 * Supplies the private-profile privacy settings key, resolved from string resources on every call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class PrivateProfilePrivateKeySupplier(private val keys: SettingsKeys) : () -> String {
  override fun invoke(): String {
    return keys.context.getString(R.string.key_privacy_private_profile_private)
  }
}
