/*
 * Car app constants: a row limit and a key for route IDs.
 */
package com.dalsatix.services.carservice

class GaiaCarAppConstants {
    companion object {
        const val MAX_ROWS = 6

        const val ROUTE_ID = "androidauto.gaiacarappservice.route_id"
    }
}
