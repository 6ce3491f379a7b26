/*
 * Returns the datum setting's key string, looked up through the keys' context resources.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class DatumKeyProvider(
    private val keys: SettingsKeys
) : () -> Any? {
    override fun invoke(): Any? {
        return keys.context.getString(R.string.key_datum)
    }
}
