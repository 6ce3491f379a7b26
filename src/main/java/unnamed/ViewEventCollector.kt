/*
 * Coroutine body that collects the area planning view model's view events and hands each one to an
 * AreaPlanningViewEventCollector for the same behavior. It stays suspended until the flow
 * completes or the coroutine is cancelled.
 */
package unnamed

import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior
import com.dalsatix.mapviews.behaviors.AreaPlanningViewEventCollector
import kotlinx.coroutines.CoroutineScope

class ViewEventCollector(
    private val behavior: AreaPlanningBehavior,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        behavior.viewModel.viewEvents.collect(AreaPlanningViewEventCollector(behavior))
    }
}
