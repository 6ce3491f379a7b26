/*
 * Supplies the preference name, read from string resources through the SettingsKeys context on
 * each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class PrefNameKeyLambda(private val settingsKeys: SettingsKeys) : Function0<String> {
    public override fun invoke(): String = settingsKeys.context.getString(R.string.const_pref_name)
}
