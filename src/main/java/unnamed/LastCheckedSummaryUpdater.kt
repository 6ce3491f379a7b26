/*
 * Updates the check-downloads preference once a last-checked time arrives. It stops the progress
 * display, then shows either the formatted last-checked time or the default summary.
 */
package unnamed

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.settings.PreferencePerformanceFragment
import com.dalsatix.util.DateUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class LastCheckedSummaryUpdater(val fragment: PreferencePerformanceFragment) :
    Lambda<Unit>(1), Function1<Long?, Unit> {
    override fun invoke(lastChecked: Long?) {
        fragment.checkDownloadsPreference?.hideProgress()
        // The !! throws on a null time; zero or a negative value falls through to the default
        // summary.
        if (lastChecked!! > 0) {
            val summaryString: String = MapApplication.getInstance().getString(
                R.string.check_map_downloads_summary_last_checked,
                DateUtils.dateTimeDisplayString(lastChecked)
            )
            fragment.checkDownloadsPreference?.setSubLabelText(summaryString)
        } else {
            fragment.checkDownloadsPreference?.setSubLabelText(R.string.check_map_downloads_summary)
        }
    }
}
