/*
 * Loads the container's stats, then runs StatsMainThreadUpdate on the main dispatcher only when
 * updateOnMain is set.
 */
package unnamed

import com.dalsatix.statViews.MapStatContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadStatsCoroutine(container: MapStatContainer, updateOnMain: Boolean){container.loadStatsSuspending()
        if (updateOnMain) {
            withContext(Dispatchers.Main, StatsMainThreadUpdate(container, null))
            return
        }
        return}
