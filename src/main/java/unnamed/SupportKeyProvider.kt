package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

/**
 * Reads the app support key from [R.string.key_app_support].
 */
fun provideSupportKey(settings: SettingsKeys): () -> String = {
    settings.context.getString(R.string.key_app_support)
}
