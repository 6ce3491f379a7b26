/*
 * Returns the localized settings key string for the time of the last map sources update.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

internal class LastMapSourcesUpdateKeyProvider(
    private val keys: SettingsKeys
) : () -> String {
    override fun invoke(): String = keys.context.getString(R.string.key_last_mapsources_update)
}
