/*
 * Returns the nautical units settings key string from resources on each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class NauticalUnitsKeyLambda(val keys: SettingsKeys) : () -> String {
  override fun invoke(): String = keys.context.getString(R.string.key_nautical_units)
}
