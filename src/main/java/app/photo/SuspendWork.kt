package app.photo

import com.dalsatix.util.showDefaultToast
import app.sync3.CloudFolderSync
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.mapmenu.LayerSearchFragment
import com.dalsatix.statViews.StatsViewUpdate
import com.dalsatix.statViews.TripSummaryController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.support2.CoroutineTask

/**
 * Coroutine body shared by several owners; [kind] selects which piece of work runs on [target].
 */
class SuspendWork private constructor(
    private val kind: Int,
    private val target: Any,
    private val value: Int,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {

    constructor(action: HostedAction, value: Int, flag: Boolean) : this(0, action, value, flag)

    /**
     * value is fixed at 0; kind picks the branch in invoke.
     */
    constructor(target: Any, flag: Boolean, kind: Int) : this(kind, target, 0, flag)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val activity: MainActivity? = d4_2.r((target as HostedAction).host())
                if (activity != null) {
                    activity.showDefaultToast(value, flag)
                }
            }
            2 -> {
                val controller = target as TripSummaryController
                TripSummaryController.updateStats(controller)
                if (flag) {
                    withContext(controller.mainDispatcher, StatsViewUpdate(controller, 1))
                }
            }
            5 -> {
                val fragment = target as LayerSearchFragment
                // toMutableList copies, so removing empty groups does not touch the controller's
                // list.
                val groups = fragment.mapSourceController.mapSourceGroups(flag)?.toMutableList()
                if (groups != null) {
                    // Drop groups that contain no map sources
                    groups.removeAll(groups.filter { it.mapSources.size == 0 })
                    withContext(fragment.mainDispatcher, CoroutineTask(fragment, groups, 1))
                }
            }
            else -> {
                val folderSync = target as CloudFolderSync
                folderSync.setEnabled(flag)
                folderSync.refresh(true, true)
            }
        }
    }
}
