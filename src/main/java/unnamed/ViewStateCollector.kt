package unnamed

import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior
import com.dalsatix.mapviews.behaviors.AreaPlanningStateCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view states of the area planning behavior; never returns normally.
 */
class ViewStateCollector(
    private val behavior: AreaPlanningBehavior
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends while the flow emits and ends only when the scope is cancelled.
        behavior.viewModel.viewState.collect(AreaPlanningStateCollector(behavior))
    }
}
