/*
 * Receives compass bearing updates pushed by the compass provider.
 */
package com.dalsatix.gps

interface CompassListener {
    fun setBearing(bearing: Double)
}
