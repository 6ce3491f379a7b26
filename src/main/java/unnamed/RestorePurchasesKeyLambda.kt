/*
 * Supplies the restore-purchases settings key, read from string resources through the SettingsKeys
 * context on each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class RestorePurchasesKeyLambda(private val settingsKeys: SettingsKeys) : Function0<String> {
    public override fun invoke(): String = settingsKeys.context.getString(R.string.key_restore_purchases)
}
