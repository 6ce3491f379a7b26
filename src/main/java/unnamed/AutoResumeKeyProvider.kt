package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

// Returns the preference key of the auto-resume setting.
internal class AutoResumeKeyProvider(
    private val settingsKeys: SettingsKeys,
) : () -> String {
    /**
     * The key is read from string resources through the settings context.
     */
    override fun invoke(): String = settingsKeys.context.getString(R.string.key_auto_resume)
}
