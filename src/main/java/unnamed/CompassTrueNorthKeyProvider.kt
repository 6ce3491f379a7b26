/*
 * Returns the localized settings key string for the compass true-north preference.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

internal class CompassTrueNorthKeyProvider(
    private val keys: SettingsKeys
) : () -> String {
    override fun invoke(): String = keys.context.getString(R.string.key_compass_true_north)
}
