package unnamed

import com.dalsatix.activities.savedLists.AbstractBaseSavedList
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SavedListSyncCallback(
    val savedList: AbstractBaseSavedList<*>,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The argument's value is never read; any call just refreshes the sync status.
     */
    override fun invoke(it: Any?) {
        // Variant 0 receives an Int, the other one a SyncStep; both refresh the list.
        when (kind) {
            0 -> savedList.updateSyncStatus()
            else -> savedList.updateSyncStatus()
        }
    }
}
