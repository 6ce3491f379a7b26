/*
 * Resolves the preference key that marks default map presets as applied from string resources,
 * through the SettingsKeys context, on every call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys
import kotlin.jvm.functions.Function0

class DefaultMapPresetsKeyProvider(
    private val settingsKeys: SettingsKeys,
) : Function0<String> {
    override fun invoke(): String = settingsKeys.context.getString(
        R.string.key_default_map_presets_applied,
    )
}
