/*
 * Bound function reference that lets a fragment's updateSyncPreferenceSummary be passed where an
 * (Int?) -> Unit is expected.
 */
package unnamed

import com.dalsatix.settings.PreferenceAccountFragment
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PreferenceSummaryReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        PreferenceAccountFragment::class.java,
        "updateSyncPreferenceSummary",
        "updateSyncPreferenceSummary(Ljava/lang/Integer;)V",
        0
    ),
    (Int?) -> Unit {

    /**
     * The constructor's receiver must be a PreferenceAccountFragment, or this cast throws.
     */
    override fun invoke(value: Int?) {
        (this.receiver as PreferenceAccountFragment).updateSyncPreferenceSummary(value)
    }
}
