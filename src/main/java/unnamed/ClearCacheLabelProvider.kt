/*
 * Supplies a label by resolving the key_clear_cache string resource through the settings keys'
 * context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class ClearCacheLabelProvider(
    val keys: SettingsKeys
) : () -> String {
    override fun invoke(): String {
        return keys.context.getString(
            R.string.key_clear_cache
        )
    }
}
