/*
 * Suspends while the container loads its stats and returns whatever loadStatsSuspending returns.
 */
package unnamed

import com.dalsatix.statViews.MapStatContainer

suspend fun StatsLoadingCoroutine(
    mapStatContainer: MapStatContainer,
) = mapStatContainer.loadStatsSuspending()
