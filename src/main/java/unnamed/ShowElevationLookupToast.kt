/*
 * Shows a toast for a finished elevation lookup work item, with success or failure text chosen by
 * its state.
 */
package unnamed

import androidx.work.WorkInfo
import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils

object ShowElevationLookupToast : (WorkInfo?) -> Unit {
    /**
     * A null work info, or any state other than succeeded or failed, shows nothing.
     */
    override operator fun invoke(workInfo: WorkInfo?) {
        if (workInfo?.state == WorkInfo.State.SUCCEEDED) {
            UIUtils.showDefaultToast(R.string.lookup_elevations_succeeded)
        } else if (workInfo?.state == WorkInfo.State.FAILED) {
            UIUtils.showDefaultToast(R.string.lookup_elevations_failed)
        }
    }
}
