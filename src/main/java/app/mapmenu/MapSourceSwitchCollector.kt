/*
 * Runs a source-visibility step and then a main-dispatcher task for one map source. With caseId 0,
 * the view model makes the layer visible and MapMenuRefreshLambda runs on the fragment's main
 * dispatcher. Any other caseId unhides the source directly, notifies the fragment and uploads the
 * change, then runs CoroutineTask with id 2.
 */
package app.mapmenu

import app.support2.CoroutineTask
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.withContext

class MapSourceSwitchCollector(val caseId: Int, val fragment: MapMenuFragment, val source: MapSource) {

    suspend fun invokeSuspend() {

        if (caseId == 0) {
            val viewModel = fragment.viewModel
            viewModel.makeLayerVisible(source)
            val mainDispatcher = fragment.mainDispatcher
            val task = MapMenuRefreshLambda(fragment, 0)
            withContext(mainDispatcher, task)
        } else {
            // A source that is already visible, or a fragment without map sources, skips the
            // unhide but still reaches the main-dispatcher task.
            if (fragment.hasMapSources && source.hidden) {
                source.hidden = false
                fragment.notifyMapLayersChanged()
                source.uploadChanges(true, false)
            }
            val mainDispatcher2 = fragment.mainDispatcher
            val task2 = CoroutineTask(fragment = fragment, source = source, taskId = 2)
            withContext(mainDispatcher2, task2)
        }
    }
}
