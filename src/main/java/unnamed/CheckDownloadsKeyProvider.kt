/*
 * A function object that returns the check-downloads settings key, resolved from string resources
 * through the keys' context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

internal class CheckDownloadsKeyProvider(private val keys: SettingsKeys) : () -> String {
  override fun invoke(): String {
    return keys.context.getString(R.string.key_check_downloads)
  }
}
