/*
 * Supplies the settings key string for the location marker colour, read from resources on each
 * call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class LocationMarkerColorKeySupplier(private val keys: SettingsKeys) : () -> String {
  override fun invoke(): String {
    return keys.context.getString(R.string.key_location_marker_color)
  }
}
