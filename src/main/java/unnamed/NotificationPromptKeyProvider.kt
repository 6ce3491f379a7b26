/*
 * Supplies the settings key that records whether the notification permission prompt was seen, read
 * from a string resource.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class NotificationPromptKeyProvider(val keys: SettingsKeys) : () -> String {
  override fun invoke(): String {
    return keys.context.getString(R.string.key_has_seen_notification_perm_prompt)
  }
}
