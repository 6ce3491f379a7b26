/*
 * Supplies the debug-section settings key from string resources via the SettingsKeys context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class DebugSectionKey(private val keys: SettingsKeys) : Function0<String?> {
    override fun invoke(): String? {
        return keys.context.getString(R.string.key_debug_section)
    }
}
