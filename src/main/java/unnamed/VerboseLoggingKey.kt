/*
 * Each call resolves the string resource key_verbose_logging through the settings context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class VerboseLoggingKey(private val keys: SettingsKeys) : () -> String {
    override fun invoke(): String =
        keys.context.getString(R.string.key_verbose_logging)
}
