/*
 * Supplies the settings key for the maximum hike length in search, read from resources on each
 * call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class SearchHikeLengthMaxKeySupplier(private val keys: SettingsKeys) : () -> String {
  override fun invoke(): String {
    return keys.context.getString(R.string.key_search_hike_length_max)
  }
}
