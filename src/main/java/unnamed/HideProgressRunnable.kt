/*
 * Hides the progress of a preference, which must be a ProgressPreference or the cast throws.
 */
package unnamed

import androidx.preference.Preference
import com.dalsatix.settings.ProgressPreference
import kotlin.jvm.internal.Lambda

internal class HideProgressRunnable(val preference: Preference, val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (preference as ProgressPreference).hideProgress()
    }
}
