/*
 * Returns the key_android_auto_last_search string resource, looked up through the SettingsKeys
 * context on each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

internal class AndroidAutoLastSearchProvider(
  private val settingsKeys: SettingsKeys,
) : () -> String {
  override fun invoke(): String = settingsKeys.context.getString(R.string.key_android_auto_last_search)
}
