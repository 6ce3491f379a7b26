/*
 * Returns the coordinate-type settings key by reading its string resource each time it is invoked.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class CoordinateTypeKeyProvider(val keys: SettingsKeys) : ()->String {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_coordinate_type)
    }
}
