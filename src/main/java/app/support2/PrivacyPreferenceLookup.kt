package app.support2

import com.dalsatix.settings.PreferencePrivacyFragment
import com.dalsatix.widget.ProgressCheckBoxPreference
import kotlin.jvm.functions.Function0

/**
 * Resolves one of five checkbox preferences by settings key. kind selects the key, and any kind
 * outside 0 to 3 uses the last one.
 */
class PrivacyPreferenceLookup(
    private val fragment: PreferencePrivacyFragment,
    private val kind: Int): Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (kind) {
            // The nullable cast gives null for a missing preference. A preference of another type
            // throws ClassCastException.
            0 -> fragment.b.g.D(fragment.settingsKeys.d.value as String) as ProgressCheckBoxPreference?
            1 -> fragment.b.g.D(fragment.settingsKeys.e.value as String) as ProgressCheckBoxPreference?
            2 -> fragment.b.g.D(fragment.settingsKeys.g.value as String) as ProgressCheckBoxPreference?
            3 -> fragment.b.g.D(fragment.settingsKeys.h.value as String) as ProgressCheckBoxPreference?
            else -> fragment.b.g.D(fragment.settingsKeys.i.value as String) as ProgressCheckBoxPreference?
        }
    }
}
