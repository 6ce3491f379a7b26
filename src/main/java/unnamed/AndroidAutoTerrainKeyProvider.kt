/*
 * Resolves the Android Auto terrain preference key from string resources, through the context held
 * by SettingsKeys, on every call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys
import kotlin.jvm.functions.Function0

class AndroidAutoTerrainKeyProvider(
    private val settingsKeys: SettingsKeys,
) : Function0<String> {
    override fun invoke(): String = settingsKeys.context.getString(
        R.string.key_android_auto_terrain_enabled,
    )
}
