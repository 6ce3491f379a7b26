/*
 * Reacts to WorkManager status updates by showing a success or failure toast on the main activity.
 * Null info and any other state, such as RUNNING or ENQUEUED, produce no toast.
 */
package unnamed

import androidx.work.WorkInfo
import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.util.showDefaultToast
import kotlin.jvm.internal.Lambda

class LookupElevationsObserver(private val viewModel: ElementViewModel) : Lambda<Unit>(1), Function1<androidx.work.WorkInfo?, Unit> {
    override fun invoke(info : androidx.work.WorkInfo?) {
        if (info?.state == androidx.work.WorkInfo.State.SUCCEEDED) {
            viewModel.app.mainActivity.showDefaultToast(R.string.lookup_elevations_succeeded)
        } else if (info?.state == androidx.work.WorkInfo.State.FAILED) {
            viewModel.app.mainActivity.showDefaultToast(R.string.lookup_elevations_failed)
        }
    }
}
