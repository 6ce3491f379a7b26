package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

// Returns the preference key that records a previous install of the classic Android app.
internal class ClassicKeyProvider(
    private val settingsKeys: SettingsKeys,
) : () -> String {
    /**
     * The key is read from string resources through the settings context.
     */
    override fun invoke(): String = settingsKeys.context.getString(R.string.key_had_android_classic)
}
