package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

/**
 * Reads the elevation lookup disabled key from [R.string.key_elevation_lookup_disabled].
 */
fun provideElevationLookupDisabledKey(settings: SettingsKeys): () -> String = {
    settings.context.getString(R.string.key_elevation_lookup_disabled)
}
