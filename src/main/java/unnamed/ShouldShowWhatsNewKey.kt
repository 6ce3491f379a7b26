/*
 * Looks up the settings key string for whether to show what's-new content.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

@Suppress("FunctionName")
class ShouldShowWhatsNewKey(private val keys: SettingsKeys) : Function0<String> {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_should_show_whats_new)
    }
}
