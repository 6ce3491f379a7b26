/*
 * Resolves the last-recording-track key string from resources through the SettingsKeys context on
 * each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class LastRecordingTrackKey(@JvmField val keys: SettingsKeys) : () -> String {
    override fun invoke(): String = keys.context.getString(R.string.key_last_recording_track)
}
