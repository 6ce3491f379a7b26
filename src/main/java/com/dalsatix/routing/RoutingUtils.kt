/*
 * Converts a trip distance to metres, reading it as kilometres when isMetric and miles otherwise;
 * null gives 0.0, and 2.5 miles gives 4023.36.
 */
package com.dalsatix.routing

class RoutingUtils {

    companion object {
        fun convertDistanceToMeters(distance: Double?, isMetric: Boolean): Double {
            return if (distance == null) {
                0.0
            } else {
                distance * (if (isMetric) {
                    1000.0
                } else {
                    1609.344
                })
            }
        }
    }
}
