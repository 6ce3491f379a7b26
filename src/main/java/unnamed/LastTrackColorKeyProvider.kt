/*
 * Returns the key_last_track_color string resource, looked up through the SettingsKeys context on
 * each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

internal class LastTrackColorKeyProvider(
  private val settingsKeys: SettingsKeys,
) : () -> String {
  override fun invoke(): String = settingsKeys.context.getString(R.string.key_last_track_color)
}
