package unnamed

import com.dalsatix.settings.SettingsKeys

/** Returns the preference key for the zoom buttons setting. */
class ZoomButtonsKeyLookup(
    val settingsKeys: SettingsKeys,
) : () -> String {
    /**
     * The key is looked up through the context on every call, not cached.
     */
    operator override fun invoke(): String =
        settingsKeys.context.getString((com.dalsatix.R.string.key_zoom_buttons))
}
