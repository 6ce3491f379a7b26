/*
 * Supplies the settings key that records whether the track tutorial was shown.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class TrackTutorialShownKeySupplier(private val keys: SettingsKeys) : () -> String {
  override fun invoke(): String {
    return keys.context.getString(R.string.key_track_tutorial_shown)
  }
}
