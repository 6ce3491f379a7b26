/*
 * Resolves the zoom-visible settings key from string resources through keys.context on every call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class ZoomVisibleKeyProvider(private val keys: SettingsKeys) : () -> String {
    override fun invoke(): String = keys.context.getString(R.string.key_zoom_visible)
}
