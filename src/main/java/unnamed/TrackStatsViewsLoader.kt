/*
 * Builds the fragment's stat views and, only if the scope is still active, stores them and runs
 * the update task on the fragment's main dispatcher.
 */
package unnamed

import com.dalsatix.activities.TrackStatsFragment
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class TrackStatsViewsLoader(private val fragment: TrackStatsFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val statViews = fragment.createStatViews()
        // If the scope is cancelled, the new views are discarded and fragment state is left
        // untouched.
        if (scope.isActive) {
            // Iterators of a CopyOnWriteArrayList work on a snapshot, so readers never see a write
            // made during iteration.
            fragment.statViews = CopyOnWriteArrayList(statViews)
            withContext(fragment.mainDispatcher, TrackStatsUpdateTask(fragment, statViews))
        }
    }
}
