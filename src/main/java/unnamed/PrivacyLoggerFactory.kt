/*
 * Supplies, on each invoke, the logger for PreferencePrivacyViewModel; INSTANCE is one shared,
 * stateless factory.
 */
package unnamed

import com.dalsatix.activities.privacy.PreferencePrivacyViewModel
import com.dalsatix.util.LogUtil

class PrivacyLoggerFactory : Function0<Any> {
    override fun invoke() = LogUtil.getLogger(PreferencePrivacyViewModel::class.java)

    companion object {
        @JvmField
        val INSTANCE = PrivacyLoggerFactory()
    }
}
