/*
 * Passes a route request and the Valhalla config to routingImpl and returns the generated
 * directions.
 */
package unnamed

import com.weldatia.ValhallaJni

private suspend fun ValhallaJni.directionsRoute(request: String) =
    this.routingImpl.generateDirectionsForRoute(valhallaConfig, request)
