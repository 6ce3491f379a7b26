package com.dalsatix.analytics.propertygroups

import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.util.HttpUtils
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The device state sent with analytics events: the mobile carrier, the network and whether a
 * track is being recorded. Each value is read when it is asked for.
 */
@Singleton
class GlobalMobilePropertyGroup @Inject constructor(
    private val httpUtils: HttpUtils,
    val trackRecordingController: TrackRecordingController,
) {
    /** The operator's name while on a mobile network, else null. */
    val carrier: String?
        get() = httpUtils.networkCarrier

    val isCellular: Boolean
        get() = httpUtils.isNetworkMobile

    val isOnline: Boolean
        get() = httpUtils.isOnline

    val isRecording: Boolean
        get() = trackRecordingController.isRecording
}
