/*
 * One-argument callback whose behavior depends on kind. For kind 0 the argument is a Boolean: true
 * checks locationPreference and unchecks activityPreference, and false does the reverse. For any
 * other kind the argument goes to updateAccessLevel as a PrivacyAccessLevel. It always returns
 * Unit, and an argument of the wrong type throws ClassCastException.
 */
package app.support2

import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.settings.PreferencePrivacyFragment
import kotlin.jvm.functions.Function1

class PrivacyPreferenceCallback(
    private val fragment: PreferencePrivacyFragment,
    private val kind: Int): Function1<Any, Any> {

    override operator fun invoke(arg: Any): Any {
        return when (kind) {
            0 -> {
                val isLinked = arg as Boolean
                fragment.activityPreference?.isChecked = !isLinked
                fragment.locationPreference?.isChecked = isLinked
                Unit
            }
            else -> {
                fragment.updateAccessLevel(arg as PrivacyAccessLevel)
                Unit
            }
        }
    }
}
