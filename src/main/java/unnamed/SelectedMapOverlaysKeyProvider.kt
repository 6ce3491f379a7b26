/*
 * Acts as a no-argument function that returns the preference key for the selected map overlays,
 * read from resources through the settings context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class SelectedMapOverlaysKeyProvider(private val settingsKeys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return settingsKeys.context.getString(R.string.key_selected_map_overlays)
    }
}
