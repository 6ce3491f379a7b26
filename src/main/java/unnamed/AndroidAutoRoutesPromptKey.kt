/*
 * Returns the settings key string for the Android Auto routes prompt, read from resources on each
 * call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class AndroidAutoRoutesPromptKey(private val settingsKeys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return settingsKeys.context.getString(R.string.key_android_auto_needs_routes_prompt)
    }
}
