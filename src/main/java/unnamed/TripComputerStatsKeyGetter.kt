/*
 * Returns the trip computer stats preference key, read from string resources on every invoke.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class TripComputerStatsKeyGetter(val keys: SettingsKeys) : Function0<String> {
  override fun invoke(): String {
    return keys.context.getString(R.string.key_trip_computer_stats)
  }
}
