/*
 * On each call, resolves the key_release_notes string resource through the context that
 * SettingsKeys holds.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class ReleaseNotesKeyProvider(
    private val settingsKeys: SettingsKeys,
) : () -> String {
    override fun invoke(): String = settingsKeys.context.getString(R.string.key_release_notes)
}
