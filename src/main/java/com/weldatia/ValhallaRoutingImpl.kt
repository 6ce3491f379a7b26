/*
 * Declares the native directions call, which ValhallaJni runs on Dispatchers.IO.
 */
package com.weldatia

class ValhallaRoutingImpl {
    external fun generateDirectionsForRoute(
        configString: String,
        routeString: String
    ): String
}
