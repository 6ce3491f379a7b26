package unnamed

import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.settings.PreferencePrivacyFragment

// Kind 0 updates the private profile flag, any other kind the default privacy access level
class PreferencePrivacyLambda(private val fragment: PreferencePrivacyFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // Only kind 0 accepts null; the other branch needs a non-null PrivacyAccessLevel or
            // the cast throws.
            0 -> fragment.setPrivateProfile(value as Boolean?)
            else -> fragment.setDefaultPrivacyAccessLevel(value as PrivacyAccessLevel)
        }
    }
}
