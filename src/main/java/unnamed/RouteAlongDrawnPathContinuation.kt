/*
 * Inline suspend wrapper returning the route calculator's routeAlongDrawnPathP2P result for the
 * arguments null and false.
 */
package unnamed

import com.dalsatix.mapviews.behaviors.RouteCalculator
import kotlinx.coroutines.CoroutineScope

private suspend inline fun CoroutineScope.routeAlongDrawnPath(routeCalculator: RouteCalculator) =
    routeCalculator.routeAlongDrawnPathP2P(null, false)
