/*
 * Collects the latest GPS or GNSS status and the time to first fix, and turns the GNSS snapshot
 * into a list of satellite records sorted by satellite ID for logging.
 */
package com.dalsatix.gps

import android.location.GnssStatus
import android.location.GpsStatus

class GnssStatusWrapper {
    var gpsStatus: GpsStatus? = null
    var gnssStatus: GnssStatus? = null
    var gnssTimeToFirstFix: Int? = null
    /**
     * Reads 0 until a first-fix time has been reported.
     */
    val timeToFirstFix: Int
        get() = gnssTimeToFirstFix ?: 0

    /**
     * The wrapper is empty only when neither status has been received yet.
     */
    fun isEmpty() = gpsStatus == null && gnssStatus == null

    /**
     * Rebuilt on each access from gnssStatus alone, so it is an empty list when only gpsStatus is
     * set.
     */
    val satellites: List<Satellite>
        get() {
            val satelliteList = mutableListOf<Satellite>()
            gnssStatus?.let {
                for (i in 0 until it.satelliteCount) {
                    satelliteList.add(
                        Satellite(
                            svid = it.getSvid(i),
                            signalToNoiseRatio = it.getCn0DbHz(i),
                            azimuth = it.getAzimuthDegrees(i),
                            elevation = it.getElevationDegrees(i),
                            usedInFix = it.usedInFix(i)
                        )
                    )
                }
            }
            return satelliteList.sortedBy { it.svid }
        }

    /**
     * Holds one satellite's ID, C/N0 in dB-Hz, azimuth and elevation in degrees, and whether it
     * was used in the fix.
     */
    data class Satellite(
        val svid: Int,
        val signalToNoiseRatio: Float,
        val azimuth: Float,
        val elevation: Float,
        val usedInFix: Boolean
    )
}
